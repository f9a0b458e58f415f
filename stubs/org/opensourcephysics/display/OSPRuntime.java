/*
 * Stand-in for the simulation framework the model was written for: run-time settings, the look
 * and feel and the launcher mode.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  /** Optional tools; this program offers none of them, so nothing reads the flags */
  public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadExportTool = true;
  private static boolean launcherMode;

  /**
   * Sets an installed Swing look and feel by its name (such as Nimbus or Metal), or by its class
   * name, and whether the look and feel decorates the windows.
   */
  public static void setLookAndFeel(boolean _decorateWindows, String _name) {
    String className = _name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(_name)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel not set: " + _name + " (" + exc + ")");
    }
    JFrame.setDefaultLookAndFeelDecorated(_decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(_decorateWindows);
  }

  /** In launcher mode the program runs inside another one, and quitting does not end the JVM */
  public static void setLauncherMode(boolean _launcherMode) { launcherMode = _launcherMode; }

  public static boolean isLauncherMode() { return launcherMode; }
}
