/*
 * Stand-in for the simulation framework the model was written for: the Swing applet that hosts a
 * model, with the main window's content shown inside the applet.
 */
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;

@SuppressWarnings({"deprecation", "removal"})
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame the applet sits in, or null */
  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof Frame ? (Frame) window : null;
  }

  /** Shows the content of the model's named window inside the applet; the window itself never opens */
  public void captureWindow(Model _model, String _name) {
    setContentPane((Container) ((EjsControl) _model._getView()).replaceWindow(_name));
    validate();
  }
}
