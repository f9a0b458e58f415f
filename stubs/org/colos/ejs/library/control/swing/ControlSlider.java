/*
 * Stand-in for the simulation framework the model was written for: a slider bound to a double
 * variable. Moving the knob writes the variable and runs dragaction; releasing it runs action.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(e -> {
      if (updating) return;
      double value = slider.getDoubleValue();
      slider.setDoubleValue(value);
      changed("variable", value);
      fire(slider.getValueIsAdjusting() ? "dragaction" : "action");
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void set(String _property, Object _value) {
    switch (_property) {
      case "variable": slider.setDoubleValue(toDouble(_value)); return;
      case "minimum": slider.minimum = toDouble(_value); break;
      case "maximum": slider.maximum = toDouble(_value); break;
      case "ticks": slider.ticks = (int) toDouble(_value); break;
      case "closest": slider.closest = toBoolean(_value); break;
      case "format": slider.format = (String) _value; break;
      default: super.set(_property, _value); return;
    }
    slider.rescale();
  }
}
