/*
 * Stand-in for the simulation framework the model was written for: a panel that draws its
 * drawable children in world coordinates.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel;

  public ControlDrawingPanel() { this(new DrawingPanel2D()); }

  protected ControlDrawingPanel(DrawingPanel2D _panel) { panel = _panel; }

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void add(ControlElement _child) {
    if (_child.getObject() instanceof Drawable) panel.addDrawable((Drawable) _child.getObject());
    else super.add(_child);
  }

  @Override
  protected void updated() { panel.repaint(); }

  @Override
  protected void set(String _property, Object _value) {
    switch (_property) {
      case "autoscaleX": panel.autoscaleX = toBoolean(_value); break;
      case "autoscaleY": panel.autoscaleY = toBoolean(_value); break;
      case "minimumX": panel.xmin = toDouble(_value); break;
      case "maximumX": panel.xmax = toDouble(_value); break;
      case "minimumY": panel.ymin = toDouble(_value); break;
      case "maximumY": panel.ymax = toDouble(_value); break;
      case "title": panel.title = (String) _value; break;
      case "titleX": panel.titleX = (String) _value; break;
      case "titleY": panel.titleY = (String) _value; break;
      default: super.set(_property, _value);
    }
    panel.repaint();
  }
}
