/*
 * Does an applet host's part and no more: puts the simulation's applet in a frame, with the
 * name=value arguments as its parameters and the jar's folder as its codebase, calls init() and
 * start(), and stop() and destroy() when the frame closes.
 *
 *   java -cp target/ripple-tank-interference.jar examples/RunApplet.java [name=value ...]
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import users.bu.duffy.waves.Ripple_Tank_Interference_pkg.Ripple_Tank_Interference;
import users.bu.duffy.waves.Ripple_Tank_Interference_pkg.Ripple_Tank_InterferenceApplet;

@SuppressWarnings({"deprecation", "removal"})
public class RunApplet {

  public static void main(String[] _args) throws Exception {
    Map<String, String> parameters = new HashMap<String, String>();
    for (String arg : _args) {
      int equals = arg.indexOf('=');
      if (equals > 0) parameters.put(arg.substring(0, equals), arg.substring(equals + 1));
    }
    File jar = new File(Ripple_Tank_InterferenceApplet.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    URL codebase = jar.getParentFile().toURI().toURL();
    SwingUtilities.invokeAndWait(() -> {
      Ripple_Tank_InterferenceApplet applet = new Ripple_Tank_InterferenceApplet();
      applet.setStub(new AppletStub() {
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return codebase; }
        public URL getCodeBase() { return codebase; }
        public String getParameter(String _name) { return parameters.get(_name); }
        public AppletContext getAppletContext() { return null; }
        public void appletResize(int _width, int _height) { }
      });
      JFrame frame = new JFrame("Applet");
      frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      frame.add(applet);
      frame.setSize(Ripple_Tank_Interference._getEjsAppletDimension());
      frame.addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent _event) {
          applet.stop();
          applet.destroy();
        }
      });
      applet.init();
      frame.setVisible(true);
      applet.start();
    });
  }
}
