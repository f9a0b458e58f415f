/*
 * Stand-in for the simulation framework the model was written for: the base of a drawable at
 * (x, y) with a size in world units, a colour and a stroke, which can be dragged while enabled.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.util.function.Consumer;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public abstract class InteractiveElement implements Drawable {
  private static final int REACH = 4; // pixels around the element that still take hold of it
  public double x, y, sizex, sizey;
  public Color color = Color.BLUE, secondaryColor = Color.BLACK;
  public float stroke = 1;
  public String style = "";
  public boolean enabled;
  /** Told of each drag: false while the element moves, true when it is released */
  public Consumer<Boolean> listener;

  @Override
  public boolean grab(DrawingPanel2D _panel, int _px, int _py) {
    int halfWidth = Math.abs(_panel.xToPix(x + sizex / 2) - _panel.xToPix(x)) + REACH;
    int halfHeight = Math.abs(_panel.yToPix(y + sizey / 2) - _panel.yToPix(y)) + REACH;
    return enabled && Math.abs(_px - _panel.xToPix(x)) <= halfWidth && Math.abs(_py - _panel.yToPix(y)) <= halfHeight;
  }

  @Override
  public void drag(double _x, double _y, boolean _released) {
    x = _x;
    y = _y;
    if (listener != null) listener.accept(_released);
  }
}
