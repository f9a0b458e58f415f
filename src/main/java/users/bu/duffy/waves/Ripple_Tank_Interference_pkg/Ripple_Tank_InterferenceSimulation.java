/*
 * Connects a ripple-tank interference model to its view inside the EJS simulation framework. The
 * constructor links model and view both ways, sets the frame rate and steps per display, resets,
 * adds two description pages and finally applies a locale. Applying a locale runs setViewLocale,
 * which pushes English titles, labels, window sizes and number formats onto named view elements
 * before deferring to the superclass. initMoodle creates a Moodle connection only when the
 * launching applet supplies all six required parameters.
 */
package users.bu.duffy.waves.Ripple_Tank_Interference_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
* Simulation with control
*/
class Ripple_Tank_InterferenceSimulation extends Simulation {
	/**
	 * Built in the constructor before the locale is applied, because setViewLocale reads every
	 * element through this field.
	 */
	private Ripple_Tank_InterferenceView mMainView;

	/** Creates a simulation
	@param _model The model
	@param _view The name of the view
	@param _frame The frame
	@param _codebase The codebase
	@param _startOnRun Automatically starts when run?
	*/
	public Ripple_Tank_InterferenceSimulation(Ripple_Tank_Interference _model, String _view, Frame _frame, URL _codebase, boolean _startOnRun) {
		videoUtil = new VideoUtil();
		try {
			// System.getProperty returns null when osp_ejs is unset, so the equals call throws and
			// the catch treats the run as outside EJS.
			setUnderEjs(System.getProperty("osp_ejs").equals("true"));
		} catch(Exception exc) { setUnderEjs(false); } // if error, then it is well out of Ejs

		setCodebase(_codebase);
		setModel(_model);
		// The model gets back-references to this simulation and, two lines down, to the view, so
		// model code can reach both.
		_model._simulation = this;
		mMainView = new Ripple_Tank_InterferenceView(this, _view, _frame);
		_model._view = mMainView;
		setView(mMainView);
		// Only when running as an applet is the main window registered as the capture frame.
		if(_model._isApplet()) _model._getApplet().captureWindow(_model, "MainWindow"); // frame for capture: by default the main window
		setFPS(25);
		// Steps per display come from the model's preference, while the frame rate is fixed at 25.
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
		// Both branches reset and turn autoplay off; only the order of the two calls differs.
		if(_startOnRun) { // startOnLoad ?
			setAutoplay(false);
			reset();
		} else { // do not startOnLoad
			reset();
			setAutoplay(false);
		}

		// Description
		addDescriptionPage("Interference in 2D", 679, 297, true);
		addDescriptionPage("Activities", 679, 297, true);

		recreateDescriptionPanel();

		// A locale parameter on the applet takes precedence; otherwise the current locale item is
		// reapplied, which still triggers setViewLocale.
		if(_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null) {
			setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
		} else setLocaleItem(getLocaleItem(),false);
	}

	/** Returns the window name list */
	public List<String>getWindowsList() {
		// A new list is built on each call, naming the main window, the help box and the graph
		// window.
		List<String> list = new ArrayList<String>();
		list.add("MainWindow");
		list.add("helpBox");
		list.add("graph");
		return list;
	}

	/** Returns the main window name */
	public String getMainWindow() { return "MainWindow"; }


	/** Initializes the view when locale changed */
	@Override
	protected void setViewLocale() {
		mMainView.getConfigurableElement("MainWindow").setProperty("title", "Interference in two dimensions").setProperty("size", "760,582");
		// Elements with no translatable text are still looked up but keep their properties
		// unchanged.
		mMainView.getConfigurableElement("RightPanel");
		mMainView.getConfigurableElement("ButtonsPanel").setProperty("size", "200,526");
		mMainView.getConfigurableElement("restart").setProperty("text", "Restart");
		mMainView.getConfigurableElement("step").setProperty("text", "Step forward");
		// The play/pause toggle has separate labels for its two states.
		mMainView.getConfigurableElement("playpause").setProperty("textOn","Play").setProperty("textOff","Pause");
		mMainView.getConfigurableElement("sourceboth").setProperty("text", "both sources on");
		mMainView.getConfigurableElement("source_one").setProperty("text", "source 1 on only");
		mMainView.getConfigurableElement("source_two").setProperty("text", "source 2 on only");
		// Text before the trailing pattern is the visible label; the 0.# pattern shows at most one
		// decimal digit.
		mMainView.getConfigurableElement("frequency").setProperty("format", "frequency (Hz) = 0.#");
		mMainView.getConfigurableElement("showGraph").setProperty("text", "show graph");
		mMainView.getConfigurableElement("xsource").setProperty("format", "x position of source 1 (m) = 0.#");
		mMainView.getConfigurableElement("ysource").setProperty("format", "y position of source 1 (m) = 0.#");
		mMainView.getConfigurableElement("xsource2").setProperty("format", "x position of source 2 (m) = 0.#");
		mMainView.getConfigurableElement("ysource2").setProperty("format", "y position of source 2 (m) = 0.#");
		// The plain 0 pattern shows the phase in whole degrees with no decimals.
		mMainView.getConfigurableElement("phase2").setProperty("format", "phase of source 2 (degrees) = 0");
		mMainView.getConfigurableElement("reset").setProperty("text", "Reset Simulation");
		mMainView.getConfigurableElement("instructions");
		mMainView.getConfigurableElement("drawingPanel");
		mMainView.getConfigurableElement("scalarField");
		mMainView.getConfigurableElement("source1");
		mMainView.getConfigurableElement("source2");
		mMainView.getConfigurableElement("refpoint1");
		mMainView.getConfigurableElement("path1");
		mMainView.getConfigurableElement("path2");
		// Only the second size value, 28, is nonzero for the table of path lengths.
		mMainView.getConfigurableElement("Table").setProperty("size", "0,28");
		// Path lengths and their difference use 0.##, so they show up to two decimals, in
		// wavelengths.
		mMainView.getConfigurableElement("pathlength1").setProperty("format", "Path length 1 (wavelengths) = 0.##");
		mMainView.getConfigurableElement("pathlength2").setProperty("format", "Path length 2 (wavelengths) = 0.##");
		mMainView.getConfigurableElement("deltalength").setProperty("format", "Difference (wavelengths) = 0.##");
		mMainView.getConfigurableElement("helpBox").setProperty("title", "Help").setProperty("size", "798,308");
		mMainView.getConfigurableElement("text1").setProperty("text", "Red regions have positive displacement (peaks); blue regions have negative displacements (troughs).");
		mMainView.getConfigurableElement("text1b").setProperty("text", "The wave speed is fixed, but the frequency can be changed by means of the top slider.");
		mMainView.getConfigurableElement("text2").setProperty("text", "Click-and-drag the yellow point to change its position.");
		mMainView.getConfigurableElement("line3").setProperty("text", "The path-length difference for the yellow point is shown at the bottom.");
		mMainView.getConfigurableElement("line4").setProperty("text", "Path-length difference is the distance to one source minus the distance to the other source.");
		mMainView.getConfigurableElement("line5").setProperty("text", "The positions of the two sources can be adjusted with the sliders.");
		mMainView.getConfigurableElement("line5b").setProperty("text", "The sources emit identical waves, in phase, unless you adjust the phase of the right-hand source.");
		mMainView.getConfigurableElement("text5c").setProperty("text", "Select show graph to see the displacement as a function of time at the position of the yellow point.");
		mMainView.getConfigurableElement("text5d").setProperty("text", "The graph shows the net displacement, and the displacements from the two sources individually.");
		mMainView.getConfigurableElement("text6").setProperty("text", "Re-start the simulation at any time with the Restart button.");
		mMainView.getConfigurableElement("text7").setProperty("text", "You can completely reset the simulation, if necessary, with the Reset Simulation button.");
		// The graph window title and size are set here, and its plotting panel gets axis titles on
		// the next line.
		mMainView.getConfigurableElement("graph").setProperty("title", "graph").setProperty("size", "590,239");
		mMainView.getConfigurableElement("plottingPanel").setProperty("title", "Displacement at the point").setProperty("titleX", "Time (s)").setProperty("titleY", "Displacement (mm)");
		mMainView.getConfigurableElement("wave1");
		mMainView.getConfigurableElement("wave2");
		mMainView.getConfigurableElement("netwave");
		// The superclass call comes last, after all element properties have been set.
		super.setViewLocale();
	}

	/** Initiates moodle connection */
	@Override
	public LauncherApplet initMoodle() {
		LauncherApplet applet = super.initMoodle();
		// All six applet parameters must be non-null; if any is missing, the moodle field is not
		// assigned here and the applet is still returned.
		if(applet!=null && applet.getParameter("moodle_upload_file")!=null && applet.getParameter("ejsapp_id")!=null
				&& applet.getParameter("user_id")!=null && applet.getParameter("context_id")!=null
				&& applet.getParameter("language")!=null && applet.getParameter("username")!=null) moodle = new MoodleConnection(applet, this);
		return applet;
	}

}
