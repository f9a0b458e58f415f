/*
 * Stand-in for the simulation framework the model was written for: a trace of points (x, y) that
 * keeps the newest maxpoints of them (all when 0), skips a point equal to the last one when
 * norepeat is set, and draws them joined when connected.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveTrace extends InteractiveElement {
  public int maxpoints;
  public boolean norepeat, connected = true;
  private final List<double[]> points = new ArrayList<double[]>();

  public synchronized void addPoint(double _x, double _y) {
    double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
    if (norepeat && last != null && last[0] == _x && last[1] == _y) return;
    points.add(new double[] { _x, _y });
    if (maxpoints > 0 && points.size() > maxpoints) points.remove(0);
  }

  public synchronized void clear() { points.clear(); }

  /** A copy of the points, oldest first */
  public synchronized List<double[]> getPoints() { return new ArrayList<double[]>(points); }

  @Override
  public double[] getBounds() {
    List<double[]> copy = getPoints();
    if (copy.isEmpty()) return null;
    double[] box = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (double[] p : copy) {
      box[0] = Math.min(box[0], p[0]);
      box[1] = Math.max(box[1], p[0]);
      box[2] = Math.min(box[2], p[1]);
      box[3] = Math.max(box[3], p[1]);
    }
    return box;
  }

  @Override
  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    List<double[]> copy = getPoints();
    _g.setColor(color);
    _g.setStroke(new BasicStroke(stroke));
    int[] previous = null;
    for (double[] p : copy) {
      int[] pixel = { _panel.xToPix(p[0]), _panel.yToPix(p[1]) };
      if (connected && previous != null) _g.drawLine(previous[0], previous[1], pixel[0], pixel[1]);
      else _g.fillRect(pixel[0] - 1, pixel[1] - 1, 3, 3);
      previous = pixel;
    }
  }
}
