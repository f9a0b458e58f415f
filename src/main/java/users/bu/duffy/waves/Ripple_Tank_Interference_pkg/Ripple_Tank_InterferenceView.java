/*
 * Connects a two-source wave interference model to its EJS window, and moves values both ways
 * between model fields and on-screen elements. The constructor builds the element tree on the
 * Swing event thread, links model and view, then registers a listener per model variable name.
 * View edits reach the model through read(String). The model is pushed to the view through
 * propagateValues(), which skips any variable marked by blockVariable. reset() restores the
 * literal element properties and clears every block before handing on to EjsControl. Each block is
 * a boolean flag, one per variable name.
 */
package users.bu.duffy.waves.Ripple_Tank_Interference_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawables.ControlScalarField;
import org.colos.ejs.library.control.drawables.Plot2DWrapper;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * View half of the simulation. It owns the widgets, copies values between them and the model, and
 * keeps one block flag per exchanged variable.
 */
class Ripple_Tank_InterferenceView extends EjsControl implements View {
  /**
   * Kept so propagateValues() can publish the simulation's playing and paused state under
   * _isPlaying and _isPaused; the playpause button reads _isPaused.
   */
  private Ripple_Tank_InterferenceSimulation _simulation;
  /**
   * Model instance whose public fields are read and written directly by read(String) and
   * propagateValues(). The constructor also stores this view back into the model's _view field.
   */
  private Ripple_Tank_Interference _model;

  /**
   * Public element handles are assigned only inside createControl(), from getObject() on each
   * added control. They stay null until that method has run on the event thread.
   */
  public Component MainWindow;
  public JPanel RightPanel;
  public JPanel ButtonsPanel;
  public JButton restart;
  public JButton step;
  public JButton playpause;
  public JRadioButton sourceboth;
  public JRadioButton source_one;
  public JRadioButton source_two;
  /**
   * Slider bound to model variable f over 1.0 to 4.0. Its 31 ticks make 30 intervals, so the marks
   * fall (4.0 - 1.0) / 30 = 0.1 Hz apart.
   */
  public JSliderDouble frequency;
  public JCheckBox showGraph;
  /**
   * Source-position sliders span -1.0 to 1.0 with 21 ticks, which gives 20 intervals of 0.1 m,
   * matching the drawing panel's fixed -1 to 1 axes.
   */
  public JSliderDouble xsource;
  public JSliderDouble ysource;
  public JSliderDouble xsource2;
  public JSliderDouble ysource2;
  /**
   * Bound to phaseAngle rather than phase, over 0 to 360. Its 73 ticks give 72 intervals, so the
   * marks fall 360 / 72 = 5 degrees apart.
   */
  public JSliderDouble phase2;
  public JButton reset;
  public JButton instructions;
  /**
   * Center of MainWindow with autoscale turned off, so both axes stay at -1.0 to 1.0 whatever the
   * drawables hold.
   */
  public DrawingPanel2D drawingPanel;
  /**
   * Draws the model's sum array as an interpolated red/blue shade. The colour scale is clamped to
   * -2.0 to 2.0 over the same -1 to 1 square as the drawing panel.
   */
  public Plot2DWrapper scalarField;
  /**
   * Two red source markers placed at (xsource, ysource) and (xsource2, ysource2). They are enabled
   * for dragging and call the model's drag and release methods.
   */
  public InteractiveParticle source1;
  public InteractiveParticle source2;
  /**
   * Yellow marker at (xpoint, ypoint); the path arrows and the path-length fields all refer to
   * this point.
   */
  public InteractiveParticle refpoint1;
  /**
   * Segments start at each source's position, with their extent taken from model methods evaluated
   * through the %...% expressions. Both are disabled, so they cannot be dragged.
   */
  public InteractiveArrow path1;
  public InteractiveArrow path2;
  public JPanel Table;
  /**
   * Non-editable text fields showing L1, L2 and deltaL. They sit in the three-column Table panel
   * south of the drawing.
   */
  public JTextField pathlength1;
  public JTextField pathlength2;
  public JTextField deltalength;
  /**
   * Separate frame whose visibility is bound to helpFlag. Closing it runs a model method, and it
   * holds the instruction labels text1 through text7.
   */
  public Component helpBox;
  public JLabel text1;
  public JLabel text1b;
  public JLabel text2;
  public JLabel line3;
  public JLabel line4;
  public JLabel line5;
  public JLabel line5b;
  public JLabel text5c;
  public JLabel text5d;
  public JLabel text6;
  public JLabel text7;
  /**
   * Graph frame whose visibility follows graphFlag. The showGraph checkbox is bound to the same
   * variable, so ticking it shows the frame through the model.
   */
  public Component graph;
  public PlottingPanel2D plottingPanel;
  /**
   * Traces plot y1, y2 and the value of a model method against t. Each keeps at most 75 points and
   * skips repeated entries.
   */
  public InteractiveTrace wave1;
  public InteractiveTrace wave2;
  public InteractiveTrace netwave;
  /**
   * One flag per exchanged model variable. true lets propagateValues() push the model value to the
   * view. blockVariable sets a flag false, and a later read of that variable, or reset(), sets it
   * true again.
   */
  private boolean __v_canBeChanged__ = true, __xsource_canBeChanged__ = true, __xsource2_canBeChanged__ = true, __ysource_canBeChanged__ = true,
                  __ysource2_canBeChanged__ = true, __xobserver_canBeChanged__ = true, __yobserver_canBeChanged__ = true,
                  __f_canBeChanged__ = true, __delta_canBeChanged__ = true, __lambda_canBeChanged__ = true, __omega_canBeChanged__ = true,
                  __k_canBeChanged__ = true, __A1_canBeChanged__ = true, __A2_canBeChanged__ = true,
                  __L1_canBeChanged__ = true, __L2_canBeChanged__ = true, __y1_canBeChanged__ = true, __y2_canBeChanged__ = true,
                  __deltaL_canBeChanged__ = true, __t_canBeChanged__ = true, __dt_canBeChanged__ = true, __helpFlag_canBeChanged__ = true,
                  __helpLabel_canBeChanged__ = true, __graphFlag_canBeChanged__ = true, __xpoint_canBeChanged__ = true, __ypoint_canBeChanged__ = true,
                  __number_canBeChanged__ = true, __i_canBeChanged__ = true, __j_canBeChanged__ = true, __sum_canBeChanged__ = true,
                  __d_canBeChanged__ = true, __d2_canBeChanged__ = true, __x_canBeChanged__ = true, __y_canBeChanged__ = true,
                  __xmin_canBeChanged__ = true, __xmax_canBeChanged__ = true, __ymin_canBeChanged__ = true, __ymax_canBeChanged__ = true,
                  __phase_canBeChanged__ = true, __phaseAngle_canBeChanged__ = true;

  /**
   * Constructor Ripple_Tank_InterferenceView
   * @param _simulation Ripple_Tank_InterferenceSimulation
   * @param _interface String
   * @param _frame Frame
   */
  public Ripple_Tank_InterferenceView(final Ripple_Tank_InterferenceSimulation _simulation, final String _interface, final Frame _frame) {
    // EjsControl must be set up with the simulation, interface string and parent frame before any
    // target, element or listener is added.
    super(_simulation,_interface,_frame);
    this._simulation = _simulation;
    // The simulation's model is expected to be a Ripple_Tank_Interference; any other type fails
    // this cast and construction stops.
    this._model = (Ripple_Tank_Interference) _simulation.getModel();
    // Gives the model a link back to this view before any element exists, so model code reached
    // during setup can find it.
    _model._view = this;
    // --------- target declarations ---------------------
    addTarget("_simulation",_simulation);
    // Action and property strings in createControl(), such as
    // "_model._method_for_restart_action()", start with the target names registered here.
    addTarget("_model",_model);
    // =========== target declarations ===============
    _model._resetModel();
    // Reached after _model._resetModel(), so initialize() and the first update() see the model's
    // starting values rather than defaults.
    initialize();
    // Turned off while the elements are built and filled in, and turned back on only after the
    // second update().
    setUpdateSimulation(false);
    // When jnlp.codebase is not set, getProperty returns null and the URL constructor throws. The
    // empty catch swallows that, and construction goes on without setting a user codebase.
    try { this.setUserCodebase(new URL(System.getProperty("jnlp.codebase")));} catch(Exception exc) { };
    // First update runs before any element exists.
    update();
    // Swing components must be built on the event dispatch thread. When already on it,
    // createControl() runs directly; otherwise invokeAndWait blocks this thread until the build
    // finishes.
    if(SwingUtilities.isEventDispatchThread()) createControl();
    else {
      // If createControl() throws or the wait is interrupted, the stack trace is printed and the
      // constructor carries on. Element fields may then still be null.
      try {SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } });} 
      catch (InvocationTargetException e) {e.printStackTrace(); } 
      catch (InterruptedException e) {e.printStackTrace(); }
    }
    // Called only after createControl(), because the menu entries refer to elements that must
    // already exist.
    addElementsMenuEntries();
    // Second update after the build, so the new elements get the model's current values before the
    // simulation is re-enabled.
    update();
    setUpdateSimulation(true);
    // Add listeners
    addListener("v");
    // Each listener name matches a branch in read(String) and a flag in blockVariable(). A name
    // added here without those branches would not reach the model.
    addListener("xsource");
    addListener("xsource2");
    addListener("ysource");
    addListener("ysource2");
    addListener("xobserver");
    addListener("yobserver");
    addListener("f");
    addListener("delta");
    addListener("lambda");
    addListener("omega");
    addListener("k");
    addListener("A1");
    addListener("A2");
    addListener("L1");
    addListener("L2");
    addListener("y1");
    addListener("y2");
    addListener("deltaL");
    // t is the x coordinate shared by the wave1, wave2 and netwave traces.
    addListener("t");
    addListener("dt");
    addListener("helpFlag");
    addListener("helpLabel");
    // graphFlag is registered both for the showGraph checkbox and for the graph frame's visible
    // property.
    addListener("graphFlag");
    addListener("xpoint");
    addListener("ypoint");
    addListener("number");
    addListener("i");
    addListener("j");
    // sum, d and d2 are two-dimensional arrays; read(String) copies them element by element
    // instead of replacing the model's arrays.
    addListener("sum");
    addListener("d");
    addListener("d2");
    addListener("x");
    addListener("y");
    addListener("xmin");
    addListener("xmax");
    addListener("ymin");
    addListener("ymax");
    addListener("phase");
    addListener("phaseAngle");
    // End of listeners
  }

  /**
   * Does nothing; variables are read one by one through read(String).
   */
  public void read() {
  }

  /**
   * Reads the value of the given variable from the view into the model.
   * @param _name String
   */
  public void read(final String _name) {
    // The checks are independent ifs, not else-ifs. Because the names differ, at most one branch
    // matches. An unknown name, or null, matches none and changes nothing.
    if("v".equals(_name)) {
      // getDouble reads the value the control currently holds under that name and stores it
      // straight into the public model field.
      _model.v = getDouble("v");
      // Reading a value clears any block set by blockVariable, so propagateValues() pushes this
      // variable again on the next pass.
      __v_canBeChanged__ = true;
    }
    if("xsource".equals(_name)) {
      // xsource is changed by both the slider and dragging source1, and either route arrives here
      // under the same name.
      _model.xsource = getDouble("xsource");
      __xsource_canBeChanged__ = true;
    }
    if("xsource2".equals(_name)) {
      _model.xsource2 = getDouble("xsource2");
      __xsource2_canBeChanged__ = true;
    }
    if("ysource".equals(_name)) {
      // ysource places source1 vertically and is the start point of path1.
      _model.ysource = getDouble("ysource");
      __ysource_canBeChanged__ = true;
    }
    if("ysource2".equals(_name)) {
      _model.ysource2 = getDouble("ysource2");
      __ysource2_canBeChanged__ = true;
    }
    if("xobserver".equals(_name)) {
      _model.xobserver = getDouble("xobserver");
      __xobserver_canBeChanged__ = true;
    }
    if("yobserver".equals(_name)) {
      _model.yobserver = getDouble("yobserver");
      __yobserver_canBeChanged__ = true;
    }
    if("f".equals(_name)) {
      // f arrives from the frequency slider; how lambda, omega or k follow from it is left to
      // model code.
      _model.f = getDouble("f");
      __f_canBeChanged__ = true;
    }
    if("delta".equals(_name)) {
      // delta travels like the other doubles, and its flag is unblocked here.
      _model.delta = getDouble("delta");
      __delta_canBeChanged__ = true;
    }
    if("lambda".equals(_name)) {
      _model.lambda = getDouble("lambda");
      __lambda_canBeChanged__ = true;
    }
    if("omega".equals(_name)) {
      _model.omega = getDouble("omega");
      __omega_canBeChanged__ = true;
    }
    if("k".equals(_name)) {
      _model.k = getDouble("k");
      __k_canBeChanged__ = true;
    }
    if("A1".equals(_name)) {
      _model.A1 = getDouble("A1");
      __A1_canBeChanged__ = true;
    }
    if("A2".equals(_name)) {
      _model.A2 = getDouble("A2");
      __A2_canBeChanged__ = true;
    }
    if("L1".equals(_name)) {
      _model.L1 = getDouble("L1");
      __L1_canBeChanged__ = true;
    }
    if("L2".equals(_name)) {
      _model.L2 = getDouble("L2");
      __L2_canBeChanged__ = true;
    }
    if("y1".equals(_name)) {
      _model.y1 = getDouble("y1");
      __y1_canBeChanged__ = true;
    }
    if("y2".equals(_name)) {
      _model.y2 = getDouble("y2");
      __y2_canBeChanged__ = true;
    }
    if("deltaL".equals(_name)) {
      _model.deltaL = getDouble("deltaL");
      __deltaL_canBeChanged__ = true;
    }
    if("t".equals(_name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("helpFlag".equals(_name)) {
      // Booleans use getBoolean; helpFlag is bound to the help frame's visible property.
      _model.helpFlag = (getBoolean("helpFlag"));
      __helpFlag_canBeChanged__ = true;
    }
    if("helpLabel".equals(_name)) {
      // helpLabel is the text of the instructions button through its %helpLabel% binding.
      _model.helpLabel = getString("helpLabel");
      __helpLabel_canBeChanged__ = true;
    }
    if("graphFlag".equals(_name)) {
      // A checkbox click sets graphFlag here, and the same value then shows or hides the graph
      // frame.
      _model.graphFlag = (getBoolean("graphFlag"));
      __graphFlag_canBeChanged__ = true;
    }
    if("xpoint".equals(_name)) {
      // xpoint and ypoint place the yellow reference marker.
      _model.xpoint = getDouble("xpoint");
      __xpoint_canBeChanged__ = true;
    }
    if("ypoint".equals(_name)) {
      _model.ypoint = getDouble("ypoint");
      __ypoint_canBeChanged__ = true;
    }
    if("number".equals(_name)) {
      // number, i and j are the only variables read with getInt.
      _model.number = getInt("number");
      __number_canBeChanged__ = true;
    }
    if("i".equals(_name)) {
      // i is read into the model field, apart from the local loop bounds of the same name in the
      // array branches below.
      _model.i = getInt("i");
      __i_canBeChanged__ = true;
    }
    if("j".equals(_name)) {
      _model.j = getInt("j");
      __j_canBeChanged__ = true;
    }
    if("sum".equals(_name)) {
      // Sets only the part that can be contained in the variable
      final double[][]  temp = (double[][]) getValue("sum").getObject();
      // The row count is clamped to the smaller of the two arrays. For example, a 5x5 incoming
      // array into a 3x4 model array copies rows 0 to 2, and the extra rows are dropped.
      int i = temp.length;
      if(i>_model.sum.length) i = _model.sum.length;
      for(int n=0;n<i;n++) {
        // Columns are clamped per row, so ragged arrays work. In the 5x5 into 3x4 example, each of
        // the three rows copies columns 0 to 3. If the incoming array is smaller, the model cells
        // past it keep their old values.
        int j = temp[n].length;
        if(j>_model.sum[n].length) j = _model.sum[n].length;
        // Values are copied into the existing model array, so the model keeps its own array
        // object. The scalar field bound to sum keeps drawing from it.
        for(int m=0;m<j;m++) _model.sum[n][m] = temp[n][m];
      }
      // The flag is cleared only after the copy, even if fewer cells were copied than the model
      // holds.
      __sum_canBeChanged__ = true;
    }
    if("d".equals(_name)) {
      // Sets only the part that can be contained in the variable
      final double[][]  temp = (double[][]) getValue("d").getObject();
      // Same clamped copy as for sum. The stored object must be a double[][], and the model's d
      // and its rows must already exist.
      int i = temp.length;
      if(i>_model.d.length) i = _model.d.length;
      for(int n=0;n<i;n++) {
        int j = temp[n].length;
        if(j>_model.d[n].length) j = _model.d[n].length;
        for(int m=0;m<j;m++) _model.d[n][m] = temp[n][m];
      }
      __d_canBeChanged__ = true;
    }
    if("d2".equals(_name)) {
      // Sets only the part that can be contained in the variable
      final double[][]  temp = (double[][]) getValue("d2").getObject();
      // Same clamped copy again for d2, with the same preconditions on the cast and the model
      // array.
      int i = temp.length;
      if(i>_model.d2.length) i = _model.d2.length;
      for(int n=0;n<i;n++) {
        int j = temp[n].length;
        if(j>_model.d2[n].length) j = _model.d2[n].length;
        for(int m=0;m<j;m++) _model.d2[n][m] = temp[n][m];
      }
      __d2_canBeChanged__ = true;
    }
    if("x".equals(_name)) {
      // x and y are single doubles, apart from the xpoint and ypoint marker coordinates.
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if("y".equals(_name)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if("xmin".equals(_name)) {
      // The xmin, xmax, ymin and ymax values are exchanged like any other double.
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if("xmax".equals(_name)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if("ymin".equals(_name)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if("ymax".equals(_name)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if("phase".equals(_name)) {
      // phase and phaseAngle are separate doubles. The phase2 slider is bound to phaseAngle, in
      // degrees.
      _model.phase = getDouble("phase");
      __phase_canBeChanged__ = true;
    }
    if("phaseAngle".equals(_name)) {
      // phaseAngle is set by the phase2 slider, in 0 to 360 degrees.
      _model.phaseAngle = getDouble("phaseAngle");
      __phaseAngle_canBeChanged__ = true;
    }
  }

  /**
   * Pushes the current model values to the view, skipping blocked variables.
   */
  public void propagateValues() {
    // _isPlaying and _isPaused have no block flag and are sent on every call. The playpause button
    // takes its state from _isPaused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Each variable is sent only while its flag is true. A variable blocked by blockVariable keeps
    // whatever the control shows until read(String) or reset() unblocks it.
    if(__v_canBeChanged__) 
      setValue("v",_model.v);
    if(__xsource_canBeChanged__) 
      setValue("xsource",_model.xsource);
    if(__xsource2_canBeChanged__) 
      setValue("xsource2",_model.xsource2);
    if(__ysource_canBeChanged__) 
      setValue("ysource",_model.ysource);
    if(__ysource2_canBeChanged__) 
      setValue("ysource2",_model.ysource2);
    if(__xobserver_canBeChanged__) 
      setValue("xobserver",_model.xobserver);
    if(__yobserver_canBeChanged__) 
      setValue("yobserver",_model.yobserver);
    // f goes back to the frequency slider, so a change made in the model moves the slider knob.
    if(__f_canBeChanged__) 
      setValue("f",_model.f);
    if(__delta_canBeChanged__) 
      setValue("delta",_model.delta);
    if(__lambda_canBeChanged__) 
      setValue("lambda",_model.lambda);
    if(__omega_canBeChanged__) 
      setValue("omega",_model.omega);
    if(__k_canBeChanged__) 
      setValue("k",_model.k);
    if(__A1_canBeChanged__) 
      setValue("A1",_model.A1);
    if(__A2_canBeChanged__) 
      setValue("A2",_model.A2);
    // L1, L2 and deltaL feed the non-editable path-length fields, so these values travel only from
    // the model to the view.
    if(__L1_canBeChanged__) 
      setValue("L1",_model.L1);
    if(__L2_canBeChanged__) 
      setValue("L2",_model.L2);
    if(__y1_canBeChanged__) 
      setValue("y1",_model.y1);
    if(__y2_canBeChanged__) 
      setValue("y2",_model.y2);
    if(__deltaL_canBeChanged__) 
      setValue("deltaL",_model.deltaL);
    // Each new t, together with y1, y2 and the netwave expression, gives one more point on the
    // traces, up to 75 points each.
    if(__t_canBeChanged__) 
      setValue("t",_model.t);
    if(__dt_canBeChanged__) 
      setValue("dt",_model.dt);
    // helpFlag and graphFlag control the visibility of the help and graph frames through their
    // bound visible properties.
    if(__helpFlag_canBeChanged__) 
      setValue("helpFlag",_model.helpFlag);
    // helpLabel goes to the instructions button text through the %helpLabel% expression.
    if(__helpLabel_canBeChanged__) 
      setValue("helpLabel",_model.helpLabel);
    if(__graphFlag_canBeChanged__) 
      setValue("graphFlag",_model.graphFlag);
    if(__xpoint_canBeChanged__) 
      setValue("xpoint",_model.xpoint);
    if(__ypoint_canBeChanged__) 
      setValue("ypoint",_model.ypoint);
    if(__number_canBeChanged__) 
      setValue("number",_model.number);
    if(__i_canBeChanged__) 
      setValue("i",_model.i);
    if(__j_canBeChanged__) 
      setValue("j",_model.j);
    if(__sum_canBeChanged__) {
      // The model's array object is passed as it is. Whether the view copies it depends on
      // EjsControl.setValue.
      setValue("sum",_model.sum);
    }
    if(__d_canBeChanged__) {
      setValue("d",_model.d);
    }
    if(__d2_canBeChanged__) {
      setValue("d2",_model.d2);
    }
    if(__x_canBeChanged__) 
      setValue("x",_model.x);
    if(__y_canBeChanged__) 
      setValue("y",_model.y);
    if(__xmin_canBeChanged__) 
      setValue("xmin",_model.xmin);
    if(__xmax_canBeChanged__) 
      setValue("xmax",_model.xmax);
    if(__ymin_canBeChanged__) 
      setValue("ymin",_model.ymin);
    if(__ymax_canBeChanged__) 
      setValue("ymax",_model.ymax);
    // phase and phaseAngle are pushed independently of each other.
    if(__phase_canBeChanged__) 
      setValue("phase",_model.phase);
    if(__phaseAngle_canBeChanged__) 
      setValue("phaseAngle",_model.phaseAngle);
  }

  /**
   * Disables the update of the view for the variable.
   * It indicates to EJS to not update the control attached to the variable
   * @param _varName String
   */
  public void blockVariable(final String _varName) {
    // Each branch only lowers a flag; nothing is read or written to the model here. An unmatched
    // name is ignored. Blocking again has no further effect, because one read or reset() restores
    // the flag.
    if("v".equals(_varName)) {
      __v_canBeChanged__ = false;
    }
    // Blocking xsource stops model pushes to both the slider and source1 until the view's value
    // has been read back.
    if("xsource".equals(_varName)) {
      __xsource_canBeChanged__ = false;
    }
    if("xsource2".equals(_varName)) {
      __xsource2_canBeChanged__ = false;
    }
    if("ysource".equals(_varName)) {
      __ysource_canBeChanged__ = false;
    }
    if("ysource2".equals(_varName)) {
      __ysource2_canBeChanged__ = false;
    }
    if("xobserver".equals(_varName)) {
      __xobserver_canBeChanged__ = false;
    }
    if("yobserver".equals(_varName)) {
      __yobserver_canBeChanged__ = false;
    }
    // Blocking f leaves the frequency slider where it is until read("f") or reset().
    if("f".equals(_varName)) {
      __f_canBeChanged__ = false;
    }
    if("delta".equals(_varName)) {
      __delta_canBeChanged__ = false;
    }
    if("lambda".equals(_varName)) {
      __lambda_canBeChanged__ = false;
    }
    if("omega".equals(_varName)) {
      __omega_canBeChanged__ = false;
    }
    if("k".equals(_varName)) {
      __k_canBeChanged__ = false;
    }
    if("A1".equals(_varName)) {
      __A1_canBeChanged__ = false;
    }
    if("A2".equals(_varName)) {
      __A2_canBeChanged__ = false;
    }
    if("L1".equals(_varName)) {
      __L1_canBeChanged__ = false;
    }
    if("L2".equals(_varName)) {
      __L2_canBeChanged__ = false;
    }
    if("y1".equals(_varName)) {
      __y1_canBeChanged__ = false;
    }
    if("y2".equals(_varName)) {
      __y2_canBeChanged__ = false;
    }
    if("deltaL".equals(_varName)) {
      __deltaL_canBeChanged__ = false;
    }
    if("t".equals(_varName)) {
      __t_canBeChanged__ = false;
    }
    if("dt".equals(_varName)) {
      __dt_canBeChanged__ = false;
    }
    if("helpFlag".equals(_varName)) {
      __helpFlag_canBeChanged__ = false;
    }
    if("helpLabel".equals(_varName)) {
      __helpLabel_canBeChanged__ = false;
    }
    // Blocking graphFlag also freezes the graph frame's visibility.
    if("graphFlag".equals(_varName)) {
      __graphFlag_canBeChanged__ = false;
    }
    if("xpoint".equals(_varName)) {
      __xpoint_canBeChanged__ = false;
    }
    if("ypoint".equals(_varName)) {
      __ypoint_canBeChanged__ = false;
    }
    if("number".equals(_varName)) {
      __number_canBeChanged__ = false;
    }
    if("i".equals(_varName)) {
      __i_canBeChanged__ = false;
    }
    if("j".equals(_varName)) {
      __j_canBeChanged__ = false;
    }
    // Blocking an array stops the whole array being pushed; there is no per-cell blocking.
    if("sum".equals(_varName)) {
      __sum_canBeChanged__ = false;
    }
    if("d".equals(_varName)) {
      __d_canBeChanged__ = false;
    }
    if("d2".equals(_varName)) {
      __d2_canBeChanged__ = false;
    }
    if("x".equals(_varName)) {
      __x_canBeChanged__ = false;
    }
    if("y".equals(_varName)) {
      __y_canBeChanged__ = false;
    }
    if("xmin".equals(_varName)) {
      __xmin_canBeChanged__ = false;
    }
    if("xmax".equals(_varName)) {
      __xmax_canBeChanged__ = false;
    }
    if("ymin".equals(_varName)) {
      __ymin_canBeChanged__ = false;
    }
    if("ymax".equals(_varName)) {
      __ymax_canBeChanged__ = false;
    }
    if("phase".equals(_varName)) {
      __phase_canBeChanged__ = false;
    }
    if("phaseAngle".equals(_varName)) {
      // A name that does not match any branch above, including null, leaves every flag unchanged.
      __phaseAngle_canBeChanged__ = false;
    }
  }

  /**
   * Creates the GUI elements and sets their properties.
   */
  private void createControl() {
    // --------- Element Declarations ------------------------
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // MainWindow
    MainWindow = (Component) addElement(new ControlFrame(),"MainWindow")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("waitForReset","true")
      .setProperty("title","Interference in two dimensions")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","74,0")
      .setProperty("size","760,582")
      .getObject();
    // RightPanel
    RightPanel = (JPanel) addElement(new ControlPanel(),"RightPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","MainWindow")
      .setProperty("layout","border")
      .getObject();
    // ButtonsPanel
    ButtonsPanel = (JPanel) addElement(new ControlPanel(),"ButtonsPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","RightPanel")
      .setProperty("layout","grid:0,1,0,0")
      .setProperty("size","200,526")
      .getObject();
    // restart
    restart = (JButton) addElement(new ControlButton(),"restart")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ButtonsPanel")
      .setProperty("text","Restart")
      .setProperty("action","_model._method_for_restart_action()")
      .setProperty("background","ORANGE")
      .setProperty("foreground","BLUE")
      .setProperty("font","Dialog,BOLD,16")
      .getObject();
    // step
    step = (JButton) addElement(new ControlButton(),"step")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ButtonsPanel")
      .setProperty("text","Step forward")
      .setProperty("action","_model._method_for_step_action()")
      .setProperty("background","ORANGE")
      .setProperty("foreground","BLUE")
      .setProperty("font","Dialog,BOLD,16")
      .getObject();
    // playpause
    playpause = (JButton) addElement(new ControlTwoStateButton(),"playpause")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ButtonsPanel")
      .setProperty("variable","_isPaused")
      .setProperty("font","Dialog,BOLD,16")
      .setProperty("textOn","Play")
      .setProperty("actionOn","_model._method_for_playpause_actionOn()")
      .setProperty("foreground","BLUE")
      .setProperty("background","ORANGE")
      .setProperty("textOff","Pause")
      .setProperty("actionOff","_model._method_for_playpause_actionOff()")
      .setProperty("foregroundOff","BLUE")
      .setProperty("backgroundOff","ORANGE")
      .getObject();
    // sourceboth
    sourceboth = (JRadioButton) addElement(new ControlRadioButton(),"sourceboth")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ButtonsPanel")
      .setProperty("selected","true")
      .setProperty("text","both sources on")
      .setProperty("actionon","_model._method_for_sourceboth_actionon()")
      .getObject();
    // source_one
    source_one = (JRadioButton) addElement(new ControlRadioButton(),"source_one")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ButtonsPanel")
      .setProperty("variable","true")
      .setProperty("selected","false")
      .setProperty("text","source 1 on only")
      .setProperty("actionon","_model._method_for_source_one_actionon()")
      .getObject();
    // source_two
    source_two = (JRadioButton) addElement(new ControlRadioButton(),"source_two")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ButtonsPanel")
      .setProperty("selected","false")
      .setProperty("text","source 2 on only")
      .setProperty("actionon","_model._method_for_source_two_actionon()")
      .getObject();
    // frequency
    frequency = (JSliderDouble) addElement(new ControlSlider(),"frequency")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ButtonsPanel")
      .setProperty("variable","f")
      .setProperty("minimum","1.0")
      .setProperty("maximum","4.0")
      .setProperty("format","frequency (Hz) = 0.#")
      .setProperty("ticks","31")
      .setProperty("closest","true")
      .setProperty("dragaction","_model._method_for_frequency_dragaction()")
      .setProperty("action","_model._method_for_frequency_action()")
      .getObject();
    // showGraph
    showGraph = (JCheckBox) addElement(new ControlCheckBox(),"showGraph")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ButtonsPanel")
      .setProperty("variable","graphFlag")
      .setProperty("selected","false")
      .setProperty("text","show graph")
      .getObject();
    // xsource
    xsource = (JSliderDouble) addElement(new ControlSlider(),"xsource")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ButtonsPanel")
      .setProperty("variable","xsource")
      .setProperty("minimum","-1.0")
      .setProperty("maximum","1.0")
      .setProperty("format","x position of source 1 (m) = 0.#")
      .setProperty("ticks","21")
      .setProperty("closest","true")
      .setProperty("dragaction","_model._method_for_xsource_dragaction()")
      .setProperty("action","_model._method_for_xsource_action()")
      .getObject();
    // ysource
    ysource = (JSliderDouble) addElement(new ControlSlider(),"ysource")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ButtonsPanel")
      .setProperty("variable","ysource")
      .setProperty("minimum","-1.0")
      .setProperty("maximum","1.0")
      .setProperty("format","y position of source 1 (m) = 0.#")
      .setProperty("ticks","21")
      .setProperty("closest","true")
      .setProperty("dragaction","_model._method_for_ysource_dragaction()")
      .setProperty("action","_model._method_for_ysource_action()")
      .getObject();
    // xsource2
    xsource2 = (JSliderDouble) addElement(new ControlSlider(),"xsource2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ButtonsPanel")
      .setProperty("variable","xsource2")
      .setProperty("minimum","-1.0")
      .setProperty("maximum","1.0")
      .setProperty("format","x position of source 2 (m) = 0.#")
      .setProperty("ticks","21")
      .setProperty("closest","true")
      .setProperty("dragaction","_model._method_for_xsource2_dragaction()")
      .setProperty("action","_model._method_for_xsource2_action()")
      .getObject();
    // ysource2
    ysource2 = (JSliderDouble) addElement(new ControlSlider(),"ysource2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ButtonsPanel")
      .setProperty("variable","ysource2")
      .setProperty("minimum","-1.0")
      .setProperty("maximum","1.0")
      .setProperty("format","y position of source 2 (m) = 0.#")
      .setProperty("ticks","21")
      .setProperty("closest","true")
      .setProperty("dragaction","_model._method_for_ysource2_dragaction()")
      .setProperty("action","_model._method_for_ysource2_action()")
      .getObject();
    // phase2
    phase2 = (JSliderDouble) addElement(new ControlSlider(),"phase2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ButtonsPanel")
      .setProperty("variable","phaseAngle")
      .setProperty("minimum","0")
      .setProperty("maximum","360")
      .setProperty("format","phase of source 2 (degrees) = 0")
      .setProperty("ticks","73")
      .setProperty("closest","true")
      .setProperty("dragaction","_model._method_for_phase2_dragaction()")
      .setProperty("action","_model._method_for_phase2_action()")
      .getObject();
    // reset
    reset = (JButton) addElement(new ControlButton(),"reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ButtonsPanel")
      .setProperty("text","Reset Simulation")
      .setProperty("action","_model._method_for_reset_action()")
      .setProperty("background","BLACK")
      .setProperty("foreground","RED")
      .setProperty("font","Dialog,BOLD,16")
      .getObject();
    // instructions
    instructions = (JButton) addElement(new ControlButton(),"instructions")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","ButtonsPanel")
      .setProperty("text","%helpLabel%")
      .setProperty("action","_model._method_for_instructions_action()")
      .setProperty("background","BLUE")
      .setProperty("foreground","YELLOW")
      .setProperty("font","Dialog,BOLD,16")
      .getObject();
    // drawingPanel
    drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","MainWindow")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","-1.0")
      .setProperty("maximumX","1.0")
      .setProperty("minimumY","-1.0")
      .setProperty("maximumY","1.0")
      .getObject();
    // scalarField
    scalarField = (Plot2DWrapper) addElement(new ControlScalarField(),"scalarField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("z","sum")
      .setProperty("minimumZ","-2.0")
      .setProperty("maximumZ","2.0")
      .setProperty("minimumX","-1.0")
      .setProperty("maximumX","1.0")
      .setProperty("minimumY","-1.0")
      .setProperty("maximumY","1.0")
      .setProperty("plotType","INTERPOLATED")
      .setProperty("levels","255")
      .setProperty("colormode","REDBLUESHADE")
      .setProperty("showgrid","false")
      .getObject();
    // source1
    source1 = (InteractiveParticle) addElement(new ControlParticle(),"source1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","xsource")
      .setProperty("y","ysource")
      .setProperty("sizex","0.03")
      .setProperty("sizey","0.03")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_source1_dragaction()")
      .setProperty("action","_model._method_for_source1_action()")
      .setProperty("style","ELLIPSE")
      .setProperty("secondaryColor","RED")
      .setProperty("color","RED")
      .getObject();
    // source2
    source2 = (InteractiveParticle) addElement(new ControlParticle(),"source2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","xsource2")
      .setProperty("y","ysource2")
      .setProperty("sizex","0.03")
      .setProperty("sizey","0.03")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_source2_dragaction()")
      .setProperty("action","_model._method_for_source2_action()")
      .setProperty("secondaryColor","RED")
      .setProperty("color","RED")
      .getObject();
    // refpoint1
    refpoint1 = (InteractiveParticle) addElement(new ControlParticle(),"refpoint1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","xpoint")
      .setProperty("y","ypoint")
      .setProperty("sizex","0.05")
      .setProperty("sizey","0.05")
      .setProperty("enabled","true")
      .setProperty("color","YELLOW")
      .getObject();
    // path1
    path1 = (InteractiveArrow) addElement(new ControlArrow(),"path1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","xsource")
      .setProperty("y","ysource")
      .setProperty("sizex","%_model._method_for_path1_sizex()%")
      .setProperty("sizey","%_model._method_for_path1_sizey()%")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","MAGENTA")
      .setProperty("stroke","2")
      .getObject();
    // path2
    path2 = (InteractiveArrow) addElement(new ControlArrow(),"path2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("x","xsource2")
      .setProperty("y","ysource2")
      .setProperty("sizex","%_model._method_for_path2_sizex()%")
      .setProperty("sizey","%_model._method_for_path2_sizey()%")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","GREEN")
      .setProperty("stroke","2")
      .getObject();
    // Table
    Table = (JPanel) addElement(new ControlPanel(),"Table")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","MainWindow")
      .setProperty("layout","grid:0,3,0,0")
      .setProperty("size","0,28")
      .getObject();
    // pathlength1
    pathlength1 = (JTextField) addElement(new ControlParsedNumberField(),"pathlength1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Table")
      .setProperty("variable","L1")
      .setProperty("format","Path length 1 (wavelengths) = 0.##")
      .setProperty("editable","false")
      .setProperty("background","BLACK")
      .setProperty("foreground","MAGENTA")
      .setProperty("font","Dialog,BOLD,12")
      .getObject();
    // pathlength2
    pathlength2 = (JTextField) addElement(new ControlParsedNumberField(),"pathlength2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Table")
      .setProperty("variable","L2")
      .setProperty("format","Path length 2 (wavelengths) = 0.##")
      .setProperty("editable","false")
      .setProperty("background","BLACK")
      .setProperty("foreground","GREEN")
      .setProperty("font","Dialog,BOLD,12")
      .getObject();
    // deltalength
    deltalength = (JTextField) addElement(new ControlParsedNumberField(),"deltalength")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Table")
      .setProperty("variable","deltaL")
      .setProperty("format","Difference (wavelengths) = 0.##")
      .setProperty("editable","false")
      .setProperty("background","BLACK")
      .setProperty("foreground","YELLOW")
      .setProperty("font","Dialog,BOLD,12")
      .getObject();
    // helpBox
    helpBox = (Component) addElement(new ControlFrame(),"helpBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title","Help")
      .setProperty("layout","grid:0,1,0,0")
      .setProperty("visible","helpFlag")
      .setProperty("onClosing","_model._method_for_helpBox_onClosing()")
      .setProperty("location","0,0")
      .setProperty("size","798,308")
      .getObject();
    // text1
    text1 = (JLabel) addElement(new ControlLabel(),"text1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","helpBox")
      .setProperty("text","Red regions have positive displacement (peaks); blue regions have negative displacements (troughs).")
      .setProperty("font","DIALOG,BOLD,14")
      .getObject();
    // text1b
    text1b = (JLabel) addElement(new ControlLabel(),"text1b")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","helpBox")
      .setProperty("text","The wave speed is fixed, but the frequency can be changed by means of the top slider.")
      .setProperty("font","DIALOG,BOLD,14")
      .getObject();
    // text2
    text2 = (JLabel) addElement(new ControlLabel(),"text2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","helpBox")
      .setProperty("text","Click-and-drag the yellow point to change its position.")
      .setProperty("font","DIALOG,BOLD,14")
      .getObject();
    // line3
    line3 = (JLabel) addElement(new ControlLabel(),"line3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","helpBox")
      .setProperty("text","The path-length difference for the yellow point is shown at the bottom.")
      .setProperty("font","DIALOG,BOLD,14")
      .getObject();
    // line4
    line4 = (JLabel) addElement(new ControlLabel(),"line4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","helpBox")
      .setProperty("text","Path-length difference is the distance to one source minus the distance to the other source.")
      .setProperty("font","DIALOG,BOLD,14")
      .getObject();
    // line5
    line5 = (JLabel) addElement(new ControlLabel(),"line5")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","helpBox")
      .setProperty("text","The positions of the two sources can be adjusted with the sliders.")
      .setProperty("font","DIALOG,BOLD,14")
      .getObject();
    // line5b
    line5b = (JLabel) addElement(new ControlLabel(),"line5b")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","helpBox")
      .setProperty("text","The sources emit identical waves, in phase, unless you adjust the phase of the right-hand source.")
      .setProperty("font","DIALOG,BOLD,14")
      .getObject();
    // text5c
    text5c = (JLabel) addElement(new ControlLabel(),"text5c")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","helpBox")
      .setProperty("text","Select show graph to see the displacement as a function of time at the position of the yellow point.")
      .setProperty("font","DIALOG,BOLD,14")
      .getObject();
    // text5d
    text5d = (JLabel) addElement(new ControlLabel(),"text5d")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","helpBox")
      .setProperty("text","The graph shows the net displacement, and the displacements from the two sources individually.")
      .setProperty("font","DIALOG,BOLD,14")
      .getObject();
    // text6
    text6 = (JLabel) addElement(new ControlLabel(),"text6")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","helpBox")
      .setProperty("text","Re-start the simulation at any time with the Restart button.")
      .setProperty("font","DIALOG,BOLD,14")
      .getObject();
    // text7
    text7 = (JLabel) addElement(new ControlLabel(),"text7")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","helpBox")
      .setProperty("text","You can completely reset the simulation, if necessary, with the Reset Simulation button.")
      .setProperty("font","DIALOG,BOLD,14")
      .getObject();
    // graph
    graph = (Component) addElement(new ControlFrame(),"graph")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title","graph")
      .setProperty("layout","border")
      .setProperty("visible","graphFlag")
      .setProperty("location","39,307")
      .setProperty("size","590,239")
      .getObject();
    // plottingPanel
    plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","graph")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("title","Displacement at the point")
      .setProperty("titleX","Time (s)")
      .setProperty("titleY","Displacement (mm)")
      .getObject();
    // wave1
    wave1 = (InteractiveTrace) addElement(new ControlTrace(),"wave1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("x","t")
      .setProperty("y","y1")
      .setProperty("maxpoints","75")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","MAGENTA")
      .setProperty("stroke","3")
      .getObject();
    // wave2
    wave2 = (InteractiveTrace) addElement(new ControlTrace(),"wave2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("x","t")
      .setProperty("y","y2")
      .setProperty("maxpoints","75")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","GREEN")
      .setProperty("stroke","2")
      .getObject();
    // netwave
    netwave = (InteractiveTrace) addElement(new ControlTrace(),"netwave")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("x","t")
      .setProperty("y","%_model._method_for_netwave_y()%")
      .setProperty("maxpoints","75")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","GRAY")
      .setProperty("stroke","2")
      .getObject();
  }

  /**
   * Restores the initial properties of the view elements and unblocks all variables.
   */
  public void reset() {
    // Main Frame
      getElement("MainWindow")
          .setProperty("title","Interference in two dimensions")
          .setProperty("visible","true");
      // Right Panel
      getElement("RightPanel");
      // Buttons Panel
      getElement("ButtonsPanel")
          .setProperty("size","200,526");
      // restart
      getElement("restart")
          .setProperty("text","Restart")
          .setProperty("background","ORANGE")
          .setProperty("foreground","BLUE")
          .setProperty("font","Dialog,BOLD,16");
      // step
      getElement("step")
          .setProperty("text","Step forward")
          .setProperty("background","ORANGE")
          .setProperty("foreground","BLUE")
          .setProperty("font","Dialog,BOLD,16");
      // playpause
      getElement("playpause")
          .setProperty("font","Dialog,BOLD,16")
          .setProperty("textOn","Play")
          .setProperty("foreground","BLUE")
          .setProperty("background","ORANGE")
          .setProperty("textOff","Pause")
          .setProperty("foregroundOff","BLUE")
          .setProperty("backgroundOff","ORANGE");
      // sourceboth
      getElement("sourceboth")
          .setProperty("selected","true")
          .setProperty("text","both sources on");
      // source_one
      getElement("source_one")
          .setProperty("variable","true")
          .setProperty("selected","false")
          .setProperty("text","source 1 on only");
      // source_two
      getElement("source_two")
          .setProperty("selected","false")
          .setProperty("text","source 2 on only");
      // frequency
      getElement("frequency")
          .setProperty("minimum","1.0")
          .setProperty("maximum","4.0")
          .setProperty("format","frequency (Hz) = 0.#")
          .setProperty("ticks","31")
          .setProperty("closest","true");
      // showGraph
      getElement("showGraph")
          .setProperty("selected","false")
          .setProperty("text","show graph");
      // xsource
      getElement("xsource")
          .setProperty("minimum","-1.0")
          .setProperty("maximum","1.0")
          .setProperty("format","x position of source 1 (m) = 0.#")
          .setProperty("ticks","21")
          .setProperty("closest","true");
      // ysource
      getElement("ysource")
          .setProperty("minimum","-1.0")
          .setProperty("maximum","1.0")
          .setProperty("format","y position of source 1 (m) = 0.#")
          .setProperty("ticks","21")
          .setProperty("closest","true");
      // xsource2
      getElement("xsource2")
          .setProperty("minimum","-1.0")
          .setProperty("maximum","1.0")
          .setProperty("format","x position of source 2 (m) = 0.#")
          .setProperty("ticks","21")
          .setProperty("closest","true");
      // ysource2
      getElement("ysource2")
          .setProperty("minimum","-1.0")
          .setProperty("maximum","1.0")
          .setProperty("format","y position of source 2 (m) = 0.#")
          .setProperty("ticks","21")
          .setProperty("closest","true");
      // phase2
      getElement("phase2")
          .setProperty("minimum","0")
          .setProperty("maximum","360")
          .setProperty("format","phase of source 2 (degrees) = 0")
          .setProperty("ticks","73")
          .setProperty("closest","true");
      // reset
      getElement("reset")
          .setProperty("text","Reset Simulation")
          .setProperty("background","BLACK")
          .setProperty("foreground","RED")
          .setProperty("font","Dialog,BOLD,16");
      // instructions
      getElement("instructions")
          .setProperty("background","BLUE")
          .setProperty("foreground","YELLOW")
          .setProperty("font","Dialog,BOLD,16");
      // drawingPanel
      getElement("drawingPanel")
          .setProperty("autoscaleX","false")
          .setProperty("autoscaleY","false")
          .setProperty("minimumX","-1.0")
          .setProperty("maximumX","1.0")
          .setProperty("minimumY","-1.0")
          .setProperty("maximumY","1.0");
      // scalarField
      getElement("scalarField")
          .setProperty("minimumZ","-2.0")
          .setProperty("maximumZ","2.0")
          .setProperty("minimumX","-1.0")
          .setProperty("maximumX","1.0")
          .setProperty("minimumY","-1.0")
          .setProperty("maximumY","1.0")
          .setProperty("plotType","INTERPOLATED")
          .setProperty("levels","255")
          .setProperty("colormode","REDBLUESHADE")
          .setProperty("showgrid","false");
      // source1
      getElement("source1")
          .setProperty("sizex","0.03")
          .setProperty("sizey","0.03")
          .setProperty("enabled","true")
          .setProperty("style","ELLIPSE")
          .setProperty("secondaryColor","RED")
          .setProperty("color","RED");
      // source2
      getElement("source2")
          .setProperty("sizex","0.03")
          .setProperty("sizey","0.03")
          .setProperty("enabled","true")
          .setProperty("secondaryColor","RED")
          .setProperty("color","RED");
      // refpoint1
      getElement("refpoint1")
          .setProperty("sizex","0.05")
          .setProperty("sizey","0.05")
          .setProperty("enabled","true")
          .setProperty("color","YELLOW");
      // path1
      getElement("path1")
          .setProperty("enabledSecondary","false")
          .setProperty("enabled","false")
          .setProperty("style","SEGMENT")
          .setProperty("color","MAGENTA")
          .setProperty("stroke","2");
      // path2
      getElement("path2")
          .setProperty("enabledSecondary","false")
          .setProperty("enabled","false")
          .setProperty("style","SEGMENT")
          .setProperty("color","GREEN")
          .setProperty("stroke","2");
      // Table
      getElement("Table")
          .setProperty("size","0,28");
      // pathlength1
      getElement("pathlength1")
          .setProperty("format","Path length 1 (wavelengths) = 0.##")
          .setProperty("editable","false")
          .setProperty("background","BLACK")
          .setProperty("foreground","MAGENTA")
          .setProperty("font","Dialog,BOLD,12");
      // pathlength2
      getElement("pathlength2")
          .setProperty("format","Path length 2 (wavelengths) = 0.##")
          .setProperty("editable","false")
          .setProperty("background","BLACK")
          .setProperty("foreground","GREEN")
          .setProperty("font","Dialog,BOLD,12");
      // deltalength
      getElement("deltalength")
          .setProperty("format","Difference (wavelengths) = 0.##")
          .setProperty("editable","false")
          .setProperty("background","BLACK")
          .setProperty("foreground","YELLOW")
          .setProperty("font","Dialog,BOLD,12");
      // helpBox
      getElement("helpBox")
          .setProperty("title","Help");
      // text1
      getElement("text1")
          .setProperty("text","Red regions have positive displacement (peaks); blue regions have negative displacements (troughs).")
          .setProperty("font","DIALOG,BOLD,14");
      // text1b
      getElement("text1b")
          .setProperty("text","The wave speed is fixed, but the frequency can be changed by means of the top slider.")
          .setProperty("font","DIALOG,BOLD,14");
      // text2
      getElement("text2")
          .setProperty("text","Click-and-drag the yellow point to change its position.")
          .setProperty("font","DIALOG,BOLD,14");
      // line3
      getElement("line3")
          .setProperty("text","The path-length difference for the yellow point is shown at the bottom.")
          .setProperty("font","DIALOG,BOLD,14");
      // line4
      getElement("line4")
          .setProperty("text","Path-length difference is the distance to one source minus the distance to the other source.")
          .setProperty("font","DIALOG,BOLD,14");
      // line5
      getElement("line5")
          .setProperty("text","The positions of the two sources can be adjusted with the sliders.")
          .setProperty("font","DIALOG,BOLD,14");
      // line5b
      getElement("line5b")
          .setProperty("text","The sources emit identical waves, in phase, unless you adjust the phase of the right-hand source.")
          .setProperty("font","DIALOG,BOLD,14");
      // text5c
      getElement("text5c")
          .setProperty("text","Select show graph to see the displacement as a function of time at the position of the yellow point.")
          .setProperty("font","DIALOG,BOLD,14");
      // text5d
      getElement("text5d")
          .setProperty("text","The graph shows the net displacement, and the displacements from the two sources individually.")
          .setProperty("font","DIALOG,BOLD,14");
      // text6
      getElement("text6")
          .setProperty("text","Re-start the simulation at any time with the Restart button.")
          .setProperty("font","DIALOG,BOLD,14");
      // text7
      getElement("text7")
          .setProperty("text","You can completely reset the simulation, if necessary, with the Reset Simulation button.")
          .setProperty("font","DIALOG,BOLD,14");
      // graph
      getElement("graph")
          .setProperty("title","graph");
      // plottingPanel
      getElement("plottingPanel")
          .setProperty("autoscaleX","true")
          .setProperty("autoscaleY","true")
          .setProperty("title","Displacement at the point")
          .setProperty("titleX","Time (s)")
          .setProperty("titleY","Displacement (mm)");
      // wave1
      getElement("wave1")
          .setProperty("maxpoints","75")
          .setProperty("norepeat","true")
          .setProperty("connected","true")
          .setProperty("color","MAGENTA")
          .setProperty("stroke","3");
      // wave2
      getElement("wave2")
          .setProperty("maxpoints","75")
          .setProperty("norepeat","true")
          .setProperty("connected","true")
          .setProperty("color","GREEN")
          .setProperty("stroke","2");
      // netwave
      getElement("netwave")
          .setProperty("maxpoints","75")
          .setProperty("norepeat","true")
          .setProperty("connected","true")
          .setProperty("color","GRAY")
          .setProperty("stroke","2");
      // Unblock all variables
    __v_canBeChanged__ = true;
    // The flags are cleared before super.reset() runs, so any model push made during the base
    // reset reaches every element.
    __xsource_canBeChanged__ = true;
    __xsource2_canBeChanged__ = true;
    __ysource_canBeChanged__ = true;
    __ysource2_canBeChanged__ = true;
    __xobserver_canBeChanged__ = true;
    __yobserver_canBeChanged__ = true;
    __f_canBeChanged__ = true;
    __delta_canBeChanged__ = true;
    __lambda_canBeChanged__ = true;
    __omega_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __A1_canBeChanged__ = true;
    __A2_canBeChanged__ = true;
    __L1_canBeChanged__ = true;
    __L2_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __deltaL_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __helpFlag_canBeChanged__ = true;
    __helpLabel_canBeChanged__ = true;
    __graphFlag_canBeChanged__ = true;
    __xpoint_canBeChanged__ = true;
    __ypoint_canBeChanged__ = true;
    __number_canBeChanged__ = true;
    __i_canBeChanged__ = true;
    __j_canBeChanged__ = true;
    // The array flags are cleared with the scalars, so sum, d and d2 are pushed again on the next
    // propagateValues().
    __sum_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __d2_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __phase_canBeChanged__ = true;
    // After this line every variable flag is true again, whatever blockVariable set earlier.
    __phaseAngle_canBeChanged__ = true;

    // The base reset runs last, after the literal element properties have been restored above.
    super.reset();
  }

}
