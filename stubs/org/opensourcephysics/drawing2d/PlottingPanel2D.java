/*
 * Stand-in for the simulation framework the model was written for: a drawing panel with a box of
 * axes, tick labels, a title and axis titles around the plot.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.text.DecimalFormat;

public class PlottingPanel2D extends DrawingPanel2D {
  private static final int TICKS = 5;

  public PlottingPanel2D() { super(new Insets(24, 56, 40, 16)); }

  @Override
  protected void drawAxes(Graphics2D _g) {
    int left = margin.left, top = margin.top, right = getWidth() - margin.right, bottom = getHeight() - margin.bottom;
    DecimalFormat number = new DecimalFormat("0.##");
    _g.setColor(Color.BLACK);
    _g.drawRect(left, top, right - left, bottom - top);
    for (int i = 0; i <= TICKS; i++) {
      double x = xmin + (xmax - xmin) * i / TICKS, y = ymin + (ymax - ymin) * i / TICKS;
      int px = xToPix(x), py = yToPix(y);
      _g.drawLine(px, bottom, px, bottom - 4);
      _g.drawString(number.format(x), px - 10, bottom + 14);
      _g.drawLine(left, py, left + 4, py);
      _g.drawString(number.format(y), left - 34, py + 4);
    }
    int center = (left + right) / 2;
    _g.drawString(title, center - _g.getFontMetrics().stringWidth(title) / 2, top - 8);
    _g.drawString(titleX, center - _g.getFontMetrics().stringWidth(titleX) / 2, getHeight() - 6);
    Graphics2D vertical = (Graphics2D) _g.create();
    vertical.rotate(-Math.PI / 2);
    vertical.drawString(titleY, -(top + bottom) / 2 - vertical.getFontMetrics().stringWidth(titleY) / 2, 12);
    vertical.dispose();
  }
}
