/*
 * Stand-in for the simulation framework the model was written for: a marker centred at (x, y),
 * an ellipse (or a rectangle with style RECTANGLE) filled with its colour and edged with the
 * secondary colour.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveParticle extends InteractiveElement {

  @Override
  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    int left = _panel.xToPix(x - sizex / 2), right = _panel.xToPix(x + sizex / 2);
    int top = _panel.yToPix(y + sizey / 2), bottom = _panel.yToPix(y - sizey / 2);
    Shape shape = "RECTANGLE".equals(style) ? new Rectangle2D.Double(left, top, right - left, bottom - top)
        : new Ellipse2D.Double(left, top, right - left, bottom - top);
    _g.setColor(color);
    _g.fill(shape);
    _g.setColor(secondaryColor);
    _g.setStroke(new BasicStroke(stroke));
    _g.draw(shape);
  }
}
