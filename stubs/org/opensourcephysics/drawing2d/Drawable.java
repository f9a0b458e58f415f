/*
 * Stand-in for the simulation framework the model was written for: what a drawing panel draws.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

public interface Drawable {

  public void draw(DrawingPanel2D _panel, Graphics2D _g);

  /** The world box {xmin, xmax, ymin, ymax} the drawable covers, or null; autoscale fits it */
  default double[] getBounds() { return null; }

  /** Whether a mouse press at that pixel takes hold of the drawable, to drag it */
  default boolean grab(DrawingPanel2D _panel, int _px, int _py) { return false; }

  /** The drawable held is dragged to a world point, or released */
  default void drag(double _x, double _y, boolean _released) { }
}
