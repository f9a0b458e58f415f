/*
 * Runs the ripple tank model inside an applet. The static block turns off four optional OSP tool
 * loads when the class loads. init registers search paths and the two help pages, then builds the
 * model and keeps its simulation and view. The other methods pass reset, initialize and stop on to
 * that model.
 */
package users.bu.duffy.waves.Ripple_Tank_Interference_pkg;

import org.colos.ejs.library.LauncherApplet;

public class Ripple_Tank_InterferenceApplet extends LauncherApplet {

  static {
    org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
    org.opensourcephysics.display.OSPRuntime.loadVideoTool = false;
    org.opensourcephysics.display.OSPRuntime.loadDataTool = false;
    org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
  }

  
  public Ripple_Tank_InterferenceApplet() { } // constructor

  public void init() {
    super.init(); // This first because a model can ask in its constructor if it is in a applet container

    // The model directory is added three ways: as an applet classpath path, under the code base
    // URL, and as a plain relative path.
    org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/"+Ripple_Tank_Interference._getModelDirectory());
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+Ripple_Tank_Interference._getModelDirectory());
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(Ripple_Tank_Interference._getModelDirectory());

  // Add html info to the whole applet
  Ripple_Tank_Interference._addHtmlPageInfo("Interference in 2D" , "_default_" , "Interference in 2D" , "./Ripple_Tank_Interference_Intro_1.html" );
  Ripple_Tank_Interference._addHtmlPageInfo("Activities" , "_default_" , "Activities" , "./Ripple_Tank_Interference_Intro_2.html" );

  // With a parent frame, the model is built with the "MainWindow" name and that frame; otherwise
  // both are null.
  if (getParentFrame()!=null) {
      _model = new Ripple_Tank_Interference("MainWindow",getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new Ripple_Tank_Interference(null,null, getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    _simulation.initMoodle();
  } // init
  
  
  public void _reset() {
    _model._reset();
  }
  
  // Methods for initialize and stop
  public void _initialize() {
    _model._initialize();
  }
  
  /**
   * Stopping the applet runs the simulation's exit handling.
   */
  public void stop() {
    _model.getSimulation().onExit();
  }
  

 
}
