package users.bu.duffy.waves.Ripple_Tank_Interference_pkg;

import static java.lang.Math.*;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

/**
 * EJS model of a two-source ripple tank. It holds the model state, and the framework calls its
 * reset, initialize, step and update hooks.
 */
public class Ripple_Tank_Interference extends Model {

  // Members accessible directly by the end user (i.e. from an Easy Java Simulations)
  public Ripple_Tank_InterferenceSimulation _simulation = null;
  public Ripple_Tank_InterferenceView _view = null;
  public Ripple_Tank_Interference _model = this;

  // Html pages information
  /** Map from the page references to the set of available html pages */
  private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
  
  public static void _addHtmlPageInfo(String _pageReference , 
                                  String _localeName  , 
                                  String _pageTitle   , 
                                  String _pagePath  ) {
    Set<HtmlPageInfo> set = __htmlPagesMap.get(_pageReference);
    if (set==null) { 
      set = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(_pageReference, set);
    }
    // An unrecognised locale name yields null, so the page is skipped, but the empty set for the
    // reference stays in the map.
    LocaleItem locale = LocaleItem.getLocaleItem(_localeName);
    if (locale!=null) set.add(new HtmlPageInfo(locale , _pageTitle , _pagePath));
  } // _addHtmlPageInfo()

  /**
   * An exact locale match wins. Otherwise the default-locale page is returned, or null if there is
   * none or the reference is unknown. With several defaults, the last one iterated wins, and
   * HashSet order is unspecified.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String _pageReference,LocaleItem localeItem) {
    Set<HtmlPageInfo> set = __htmlPagesMap.get(_pageReference);
    if (set==null) return null;
    HtmlPageInfo defaultResult=null;
    for (HtmlPageInfo data : set) {
      if (data.getLocaleItem().isDefaultItem()) defaultResult = data;
      if (data.getLocaleItem().equals(localeItem)) return data;
    }
    return defaultResult;
  } // _getHtmlPageClassInfo()

  public HtmlPageInfo _getHtmlPageInfo(String _pageReference,LocaleItem localeItem) {
    return _getHtmlPageClassInfo(_pageReference,localeItem);
  } // _getHtmlPageInfo()

  /** Get the model path for this simulation */
  public static String _getEjsModel() { return "/users/bu/duffy/waves/Ripple_Tank_Interference.xml"; }
  /** Get the path to the model directory (Optional) */
  public static String _getModelDirectory() { return "users/bu/duffy/waves/"; }

  public static Dimension _getEjsAppletDimension() { return new Dimension(760, 604); }

  public static Set<String> _getEjsResources() { return new HashSet<String>(); }
  
  public static boolean _common_initialization(String [ ] _args) {
    // Parses the arguments and use them to configure the Simulation default values
    String _lookAndFeel = null;
    boolean _decorateWindows = true; // true by default
    if (_args!=null) for (int _i=0; _i<_args.length; _i++) {
      // This flag consumes the next argument, so it must not be the last one.
      if (_args[_i].equals("-_lookAndFeel"  )) _lookAndFeel = _args[++_i];
      else if (_args[_i].equals("-_decorateWindows")) _decorateWindows=true;
      else if (_args[_i].equals("-_doNotDecorateWindows")) _decorateWindows=false;
    }
    // The decoration flags take effect only together with a look and feel.
    if (_lookAndFeel!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_decorateWindows, _lookAndFeel);
    

    org.opensourcephysics.tools.ResourceLoader.addSearchPath(_getModelDirectory());
    boolean _autoMode = false;
    boolean _pathDefined = false;
    // check if OSP_EJS property is defined
    try {
      // Reading properties can throw SecurityException under a security manager, so each read is
      // guarded.
      if ("true".equals(System.getProperty("org.osp.launcher"))) {
        org.opensourcephysics.display.OSPRuntime.setLauncherMode(true);
      }
    } catch (Exception e) { /* ignore */ }
    try {
       if (System.getProperty("osp_ejs")!=null) {
         _autoMode = true;
         Simulation.setPathToLibrary("/Users/sampleuser/Documents/Sample School/EJS_Workspace/bin/config/");
         _pathDefined = true;
       }
     } catch (Exception e) { _pathDefined = false; }
    try {
      // If "screen" is unset, parseInt(null) throws NumberFormatException, and the default screen
      // is kept.
      org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception e) { /* ignore */ }
    
    // Guarantees a library path even when the osp_ejs check threw.
    if (!_pathDefined) Simulation.setPathToLibrary("/Users/sampleuser/Documents/Sample School/EJS_Workspace/bin/config/");
    
    // Add the html info for the documentation using the _addHtmlPageInfo method
    
    _addHtmlPageInfo("Interference in 2D" , "_default_" , "Interference in 2D" , "./Ripple_Tank_Interference_Intro_1.html" );
    _addHtmlPageInfo("Activities" , "_default_" , "Activities" , "./Ripple_Tank_Interference_Intro_2.html" );
    
    return true;
  } // common_initialization

  
  public static void main(String _args[]) {
    if (!_common_initialization(_args)) {
      // Under a launcher, return instead of exiting, so the host JVM keeps running.
      if (org.opensourcephysics.display.OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }

    new Ripple_Tank_Interference(_args);
  } // main

  public static JComponent getModelPane(String[] _args,JFrame _frame) {
    if (!_common_initialization(_args)) {
    	return null;
    }

    Ripple_Tank_Interference _my_model = new Ripple_Tank_Interference("MainWindow",_frame,null,null,_args,true);
    
    // Hands the window named "MainWindow" to the caller for embedding.
    return (JComponent) _my_model._getView().getComponent("MainWindow");
  } // getModelPane

  public Ripple_Tank_Interference() {
    this(null,null,null,null,null,false);
  } // default empty constructor

  public Ripple_Tank_Interference(String[] _args) {
    this(null,null,null,null,_args,true);
  } // constructor using the arguments

  public Ripple_Tank_Interference(
      String _trackerName,
      Frame _tabbedFrame,
      URL _codeBase,
      LauncherApplet _applet,
      String[] _args,
      boolean visible) {
    // Windows stay hidden while the simulation and view are built, then are released.
    ControlWindow.setKeepHidden(true);
    __theArguments = _args;
    __theApplet = _applet;
    NumberFormat _num = NumberFormat.getInstance();
    if (_num instanceof DecimalFormat) {
      DecimalFormatSymbols _symb = ((DecimalFormat) _num).getDecimalFormatSymbols();
      _symb.setDecimalSeparator('.');    // point decimal separator
    }
    _simulation = new Ripple_Tank_InterferenceSimulation(
      this,_trackerName,
      _tabbedFrame,
      _codeBase,visible);
    _simulation.processArguments(_args);
    ControlWindow.setKeepHidden(false);
  } // constructor using the extra parameters

  public String _getClassEjsModel() { return _getEjsModel(); }

  public Set<String> _getClassEjsResources() { return _getEjsResources(); }

  public String _getClassModelDirectory() { return _getModelDirectory(); }

  public View _getView() { return _view; }

  public Simulation _getSimulation() { return _simulation; }


  /** Get the number of physics step per display step (1 by default) */
  public int _getPreferredStepsPerDisplay() { return 1; }


  static {
    __translatorUtil = new TranslatorUtil(); // Utility to translate some strings used in the implementation
  }

  /**
   * Reset the model to its initial conditions.
   * Use this method to initialize/clean any variable that is not the state variable of a resolver
   * @see _initializeSolvers()
   */
  public void _resetModel() {
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    // With v=0.5 and f=2: delta=0.5, lambda=0.25, omega=4π≈12.57, k=8π≈25.13. lambda must be set
    // before k.
    v = 0.5  ;
    xsource = -0.3125 ;
    xsource2 = 0.30000000000000004  ;
    ysource = 0.0  ;
    ysource2 = 0.0  ;
    xobserver = 0.0 ;
    yobserver = 0.0 ;
    f = 2.0  ;
    delta = 1.0/f  ;
    lambda = v/f  ;
    omega = 2.0*Math.PI*f  ;
    k = 2.0*Math.PI/lambda  ;
    A1 = 1.0  ;
    A2 = 1.0  ;
    L1 = 0.0 ;
    L2 = 0.0 ;
    y1 = 0.0 ;
    y2 = 0.0 ;
    deltaL = 0.0 ;
    t  = 0.0 ;
    dt  = 0.020 ;
    helpFlag = false ;
    helpLabel = "Show Help" ;
    graphFlag = false ;
    xpoint = 0.0  ;
    ypoint = 0.6  ;
    number = 100  ;
    i = 0  ;
    j = 0  ;
    // The grid arrays are sized from number. Changing number without a reset makes the loops in
    // _evolution1 and restart overrun them.
    sum = new double[number][number] ;
    // 2.0 is the in-phase sum of two unit waves at t=0.
    for (int _i=0; _i< number; _i++) for (int _j=0; _j< number; _j++) sum[_i][_j]= 2.0 ;
    d = new double[number][number] ;
    for (int _i=0; _i< number; _i++) for (int _j=0; _j< number; _j++) d[_i][_j]= 0.0 ;
    d2 = new double[number][number] ;
    for (int _i=0; _i< number; _i++) for (int _j=0; _j< number; _j++) d2[_i][_j]= 0.0 ;
    x = 0.0  ;
    y = 0.0  ;
    xmin = -1.0  ;
    xmax = 1.0 ;
    ymin = -1.0  ;
    ymax = 1.0 ;
    phase = 0.0 ;
    phaseAngle = 0.0  ;
    
  }

  public void _initializeSolvers() {
  }


  /**
   * Initialize the model to start a simulation.
   * Use this method for computations needed only at the beginning of a simulation,
   * separate them from the constructor which is used only once and executed when
   * the simulation is loaded.
   * @see _resetModel()
   */
  public void _initializeModel() {
    __shouldBreak = false;
    if (_isEnabled_initialization1)  { _initialization1(); }
    if (__shouldBreak) return;
    _initializeSolvers();
  }

  public void _automaticResetSolvers() {
  }

  /**
   * Reset solver a given resolver to reflect the model's current state.
   * 
   */
  public void _resetSolvers() {
  }


  /**
   * Evolve the model one step under the specified initial conditions, e.g. E(0),B(0),etc.
   * Use this method to update the state variables using the resolver methods.
   * Do not update the computed variables in this method. They should be updated in the
   * _updateModel() method (which lets the view update itself correctly in each step).
   */
  public void _stepModel() {
    __shouldBreak = false;
    if (_isEnabled_evolution1)  { _evolution1(); }
    if (__shouldBreak) return;
  }

  /**
   * Update the computed variables of the model.
   */
  public void _updateModel() {
    __shouldBreak = false;
    if (_isEnabled_constraints1)  { _constraints1(); }
    if (__shouldBreak) return;
  }

  /** Frees the memory used by the model arrays */
  public void _freeMemory() {
    // Ends the simulation before the arrays are nulled, so no further step reads them.
    getSimulation().setEnded();
      
    sum = null;

    d = null;

    d2 = null;

    System.gc();
    
  }
  
  // Variables
  public double v  =  0.5 ;
  public double xsource  =  -0.3125 ;
  public double xsource2  =  0.30000000000000004 ;
  public double ysource  =  0.0 ;
  public double ysource2  =  0.0 ;
  public double xobserver = 0.0 ;
  public double yobserver = 0.0 ;
  public double f  =  2.0 ;
  /**
   * Field initializers run in textual order. Moving f below these would divide by 0 and give
   * infinite delta and lambda.
   */
  public double delta  =  ((1/f)) ;
  public double lambda  =  ((v/f)) ;
  public double omega  =  ((2*Math.PI*f)) ;
  public double k  =  ((2*Math.PI/lambda)) ;
  public double A1  =  1.0 ;
  public double A2  =  1.0 ;
  public double L1 = 0.0 ;
  public double L2 = 0.0 ;
  public double y1 = 0.0 ;
  public double y2 = 0.0 ;
  public double deltaL = 0.0 ;
  public double t  =  0.0 ;
  public double dt  =  0.020 ;
  public boolean helpFlag = false ;
  public String helpLabel = "Show Help" ;
  public boolean graphFlag = false ;
  public double xpoint  =  0.0 ;
  public double ypoint  =  0.6 ;
  public int number  =  100 ;
  public int i  =  0 ;
  public int j  =  0 ;
  public double[][] sum;

  public double[][] d;

  public double[][] d2;

  public double x  =  0.0 ;
  public double y  =  0.0 ;
  public double xmin  =  -1.0 ;
  public double xmax  =  1.0 ;
  public double ymin  =  -1.0 ;
  public double ymax  =  1.0 ;
  public double phase = 0.0 ;
  public double phaseAngle  =  0.0 ;
  // Enabling variables
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
  /** 
  * Enable or disable a page using the page name
  */
  public void _setPageEnabled(String _pagePattern , boolean _enabled) {
    boolean _found = false;
    // Names must match exactly. An unknown name only prints a warning.
    if ("Init Page".equals(_pagePattern)) {
      _found = true;
      _isEnabled_initialization1 = _enabled;
    }
    if ("Evol Page".equals(_pagePattern)) {
      _found = true;
      _isEnabled_evolution1 = _enabled;
    }
    if ("Cons Page".equals(_pagePattern)) {
      _found = true;
      _isEnabled_constraints1 = _enabled;
    }
    if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_pagePattern);
  }
  // Initialization of variables
  public void _initialization1() {
    restart()  ;
  }
  // Evolution of variables
  public void _evolution1() {
    // Time advances before the field is computed, so the first frame is at t=dt.
    t  =  t + dt ;
    // L1 is in wavelengths, so k*L1*lambda = 2π*L1 is the phase lag in radians. L1=0.5 gives a lag
    // of π.
    y1 = A1*cos(omega*t - k*L1*lambda) ;
    // The extra phase applies only to source 2.
    y2 = A2*cos(omega*t - k*L2*lambda+phase) ;
    
    
    for (i=0; i<number; i++) {
    // Cell i maps to x = xmin + 0.02*i on the default grid. i=99 gives 0.98, so xmax itself is
    // never sampled.
    x =  xmin+(xmax-xmin)*i/number ;
    for (j=0; j<number; j++) {
        y =  ymin+(ymax-ymin)*j/number ;
        // Uses the distance tables built by restart. Moving a source without restart leaves them
        // stale.
        sum[i][j]  =  A1*cos(omega*t-k*d[i][j])+A2*cos(omega*t-k*d2[i][j]+phase) ;
        }}
  

  }
  // Computation of variables
  public void _constraints1() {
    // Path lengths in wavelengths. For the defaults: sqrt(0.3125²+0.6²)≈0.6765, divided by 0.25
    // gives ≈2.706. Source 2 gives sqrt(0.45)/0.25≈2.683, so deltaL≈0.023.
    L1 = sqrt(((xpoint-xsource)*(xpoint-xsource)+(ypoint-ysource)*(ypoint-ysource)))/lambda ;
    L2 = sqrt(((xpoint-xsource2)*(xpoint-xsource2)+(ypoint-ysource2)*(ypoint-ysource2)))/lambda ;
    deltaL = abs(L1-L2) ;
    
  
  }

  /**
   * Rebuilds the distance tables and the t=0 field from the current source positions and k. It
   * must follow any change to them, and _view must already be set.
   */
  public void restart() {
  // Default method for "restart"
    t=0;
    _view.resetTraces();
    
    for (i=0; i<number; i++) {
    x =  xmin+(xmax-xmin)*i/number ;
    for (j=0; j<number; j++) {
        y =  ymin+(ymax-ymin)*j/number ;
        d[i][j] = sqrt(((x-xsource)*(x-xsource)+(y-ysource)*(y-ysource)));
        d2[i][j] = sqrt(((x-xsource2)*(x-xsource2)+(y-ysource2)*(y-ysource2))) ;
        sum[i][j]  =  cos(-k*d[i][j])+cos(-k*d2[i][j]) ;
 
        
        }}

  }

  public void _method_for_restart_action() {
  // Default method for "restart.action"
   restart() ;
  }

  public void _method_for_step_action() {
  // Default method for "step.action"
   _step() ;
  }

  public void _method_for_playpause_actionOn() {
  // Default method for "playpause.actionOn"
   _play() ;
  }

  public void _method_for_playpause_actionOff() {
  // Default method for "playpause.actionOff"
   _pause() ;
  }

  public void _method_for_sourceboth_actionon() {
  // Default method for "sourceboth.actionon"
   A1=1;
    A2=1;
  }

  public void _method_for_source_one_actionon() {
  // Default method for "source_one.actionon"
   A1=1.4;
    A2=0;
  
  }

  public void _method_for_source_two_actionon() {
  // Default method for "source_two.actionon"
   A1=0;
    A2=1.4;
  }

  public void _method_for_frequency_dragaction() {
  // Default method for "frequency.dragaction"
   lambda  =  v/f ;
  omega  =  2*Math.PI*f ;
  k  =  2*Math.PI/lambda ;
  // Rebuilds the grid with the new k.
  restart() ;
  }

  public void _method_for_frequency_action() {
  // Default method for "frequency.action"
   lambda  =  v/f ;
  omega  =  2*Math.PI*f ;
  k  =  2*Math.PI/lambda ;
  restart() ;
  }

  public void _method_for_xsource_dragaction() {
  // Default method for "xsource.dragaction"
   restart() ;
  }

  public void _method_for_xsource_action() {
  // Default method for "xsource.action"
   restart() ;
  }

  public void _method_for_ysource_dragaction() {
  // Default method for "ysource.dragaction"
   restart() ;
  }

  public void _method_for_ysource_action() {
  // Default method for "ysource.action"
   restart() ;
  }

  public void _method_for_xsource2_dragaction() {
  // Default method for "xsource2.dragaction"
   restart() ;
  }

  public void _method_for_xsource2_action() {
  // Default method for "xsource2.action"
   restart() ;
  }

  public void _method_for_ysource2_dragaction() {
  // Default method for "ysource2.dragaction"
   restart() ;
  }

  public void _method_for_ysource2_action() {
  // Default method for "ysource2.action"
   restart() ;
  }

  public void _method_for_phase2_dragaction() {
  // Default method for "phase2.dragaction"
   phase = phaseAngle*Math.PI/180.0 ;
   restart() ;
  }

  public void _method_for_phase2_action() {
  // Default method for "phase2.action"
   phase = phaseAngle*Math.PI/180.0 ;
  
  restart() ;
  }

  public void _method_for_reset_action() {
  // Default method for "reset.action"
   _reset() ;
  }

  public void _method_for_instructions_action() {
  // Default method for "instructions.action"
   if(helpFlag) {
  helpFlag = false ;
  helpLabel = "Show Help" ;
  }
  else {
  helpFlag = true ;
  helpLabel = "Hide Help" ;
  }
  }

  public void _method_for_source1_dragaction() {
  // Default method for "source1.dragaction"
   restart() ;
  }

  public void _method_for_source1_action() {
  // Default method for "source1.action"
   restart() ;
  }

  public void _method_for_source2_dragaction() {
  // Default method for "source2.dragaction"
   restart() ;
  }

  public void _method_for_source2_action() {
  // Default method for "source2.action"
   restart() ;
  }

  /**
   * x and y components of the path from source 1 to the observation point.
   */
  public double _method_for_path1_sizex() {
  // Default method for "path1.sizex"
   return xpoint-xsource ;
  }

  public double _method_for_path1_sizey() {
  // Default method for "path1.sizey"
   return ypoint - ysource ;
  }

  public double _method_for_path2_sizex() {
  // Default method for "path2.sizex"
   return xpoint-xsource2 ;
  }

  public double _method_for_path2_sizey() {
  // Default method for "path2.sizey"
   return ypoint-ysource2 ;
  }

  public void _method_for_helpBox_onClosing() {
  // Default method for "helpBox.onClosing"
   helpFlag = false ;
  helpLabel = "Show Help" ;
  }

  /**
   * Net displacement at the observation point, bounded by ±(A1+A2).
   */
  public double _method_for_netwave_y() {
  // Default method for "netwave.y"
   return  y1 + y2 ;
  }

}
