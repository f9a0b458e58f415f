/*
 * Stand-in for the simulation framework the model was written for: an arrow from (x, y) to
 * (x + sizex, y + sizey); style SEGMENT draws it without a head.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveArrow extends InteractiveElement {
  private static final int HEAD = 8; // pixels

  @Override
  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    int x0 = _panel.xToPix(x), y0 = _panel.yToPix(y), x1 = _panel.xToPix(x + sizex), y1 = _panel.yToPix(y + sizey);
    _g.setColor(color);
    _g.setStroke(new BasicStroke(stroke));
    _g.drawLine(x0, y0, x1, y1);
    if ("SEGMENT".equals(style) || (x0 == x1 && y0 == y1)) return;
    double angle = Math.atan2(y1 - y0, x1 - x0);
    for (double side : new double[] { -0.4, 0.4 }) {
      _g.drawLine(x1, y1, x1 - (int) Math.round(HEAD * Math.cos(angle + side)), y1 - (int) Math.round(HEAD * Math.sin(angle + side)));
    }
  }
}
