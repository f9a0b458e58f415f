/*
 * Stand-in for the simulation framework the model was written for: the element of a marker. A drag
 * writes the variables of x and y and runs dragaction; the release runs action.
 */
package org.colos.ejs.library.control.displayejs;

import java.awt.Color;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlElement {
  protected final InteractiveElement element;

  public ControlParticle() { this(new InteractiveParticle()); }

  protected ControlParticle(InteractiveElement _element) {
    element = _element;
    element.listener = released -> {
      changed("x", element.x);
      changed("y", element.y);
      fire(released ? "action" : "dragaction");
    };
  }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void set(String _property, Object _value) {
    switch (_property) {
      case "x": element.x = toDouble(_value); break;
      case "y": element.y = toDouble(_value); break;
      case "sizex": element.sizex = toDouble(_value); break;
      case "sizey": element.sizey = toDouble(_value); break;
      case "color": element.color = (Color) _value; break;
      case "secondaryColor": element.secondaryColor = (Color) _value; break;
      case "stroke": element.stroke = (float) toDouble(_value); break;
      case "style": element.style = (String) _value; break;
      case "enabled": element.enabled = toBoolean(_value); break;
      default: super.set(_property, _value);
    }
  }
}
