/*
 * Stand-in for the simulation framework the model was written for: a panel that maps a box of
 * world coordinates onto its pixels (inside its margins) and draws its drawables there. A drawable
 * it can grab is dragged with the left mouse button.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class DrawingPanel2D extends JPanel {
  public double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  public boolean autoscaleX, autoscaleY;
  public String title = "", titleX = "", titleY = "";
  protected final Insets margin;
  private final List<Drawable> drawables = new CopyOnWriteArrayList<Drawable>();
  private Drawable held;

  public DrawingPanel2D() { this(new Insets(0, 0, 0, 0)); }

  protected DrawingPanel2D(Insets _margin) {
    margin = _margin;
    setBackground(Color.WHITE);
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent _event) {
        if (!SwingUtilities.isLeftMouseButton(_event)) return;
        for (int i = drawables.size() - 1; i >= 0 && held == null; i--) {
          if (drawables.get(i).grab(DrawingPanel2D.this, _event.getX(), _event.getY())) held = drawables.get(i);
        }
      }

      @Override
      public void mouseDragged(MouseEvent _event) {
        if (held != null) held.drag(pixToX(_event.getX()), pixToY(_event.getY()), false);
      }

      @Override
      public void mouseReleased(MouseEvent _event) {
        if (held != null) held.drag(pixToX(_event.getX()), pixToY(_event.getY()), true);
        held = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addDrawable(Drawable _drawable) { drawables.add(_drawable); }

  public int xToPix(double _x) {
    return margin.left + (int) Math.round((_x - xmin) / (xmax - xmin) * (getWidth() - margin.left - margin.right));
  }

  public int yToPix(double _y) {
    return getHeight() - margin.bottom - (int) Math.round((_y - ymin) / (ymax - ymin) * (getHeight() - margin.top - margin.bottom));
  }

  public double pixToX(int _px) {
    return xmin + (_px - margin.left) * (xmax - xmin) / (getWidth() - margin.left - margin.right);
  }

  public double pixToY(int _py) {
    return ymin + (getHeight() - margin.bottom - _py) * (ymax - ymin) / (getHeight() - margin.top - margin.bottom);
  }

  /** Fits the autoscaled axes to what the drawables cover */
  private void autoscale() {
    double[] box = null;
    for (Drawable drawable : drawables) {
      double[] b = drawable.getBounds();
      if (b == null) continue;
      if (box == null) box = b.clone();
      else box = new double[] { Math.min(box[0], b[0]), Math.max(box[1], b[1]), Math.min(box[2], b[2]), Math.max(box[3], b[3]) };
    }
    if (box == null) return;
    if (autoscaleX) {
      xmin = box[0] < box[1] ? box[0] : box[0] - 1;
      xmax = box[0] < box[1] ? box[1] : box[1] + 1;
    }
    if (autoscaleY) {
      ymin = box[2] < box[3] ? box[2] : box[2] - 1;
      ymax = box[2] < box[3] ? box[3] : box[3] + 1;
    }
  }

  @Override
  protected void paintComponent(Graphics _g) {
    super.paintComponent(_g);
    if (autoscaleX || autoscaleY) autoscale();
    Graphics2D g = (Graphics2D) _g.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.clipRect(margin.left, margin.top, getWidth() - margin.left - margin.right, getHeight() - margin.top - margin.bottom);
    for (Drawable drawable : drawables) drawable.draw(this, g);
    g.dispose();
    drawAxes((Graphics2D) _g);
  }

  /** Draws what lies around the drawables; a plain drawing panel has nothing there */
  protected void drawAxes(Graphics2D _g) { }
}
