/*
 * Stand-in for the simulation framework the model was written for: the base of a window element.
 * While windows are kept hidden, a window that is to be shown waits until they are released.
 */
package org.colos.ejs.library.control.swing;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final Set<ControlWindow> waiting = new LinkedHashSet<ControlWindow>();
  protected boolean visible;

  /** While true, windows stay hidden; false shows those set visible */
  public static void setKeepHidden(boolean _hidden) {
    keepHidden = _hidden;
    if (_hidden) return;
    List<ControlWindow> windows = new ArrayList<ControlWindow>(waiting);
    waiting.clear();
    for (ControlWindow window : windows) window.showVisible();
  }

  /** Shows the window when visible, unless windows are kept hidden or its content went to a caller */
  protected void showVisible() {
    Window window = (Window) getObject();
    boolean show = visible && !name.equals(control.getReplaceName());
    if (show && keepHidden) waiting.add(this);
    else {
      waiting.remove(this);
      if (window.isVisible() != show) window.setVisible(show);
    }
  }

  /** The configuration of the default screen, where that screen exists, else null: the first */
  protected static GraphicsConfiguration screenConfiguration() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    if (screen < 0 || screen >= screens.length) return null;
    return screens[screen].getDefaultConfiguration();
  }

  /** A point of the default screen, where that screen exists, else of the first */
  protected static Point onScreen(Point _point) {
    GraphicsConfiguration configuration = screenConfiguration();
    if (configuration == null) return _point;
    Rectangle bounds = configuration.getBounds();
    return new Point(bounds.x + _point.x, bounds.y + _point.y);
  }
}
