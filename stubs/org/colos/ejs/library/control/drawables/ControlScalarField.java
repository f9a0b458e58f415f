/*
 * Stand-in for the simulation framework the model was written for: the element of a scalar field.
 */
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;

public class ControlScalarField extends ControlElement {
  private final Plot2DWrapper field = new Plot2DWrapper();

  @Override
  public Object getObject() { return field; }

  @Override
  protected void set(String _property, Object _value) {
    switch (_property) {
      case "z": field.z = (double[][]) _value; break;
      case "minimumZ": field.zmin = toDouble(_value); break;
      case "maximumZ": field.zmax = toDouble(_value); break;
      case "minimumX": field.xmin = toDouble(_value); break;
      case "maximumX": field.xmax = toDouble(_value); break;
      case "minimumY": field.ymin = toDouble(_value); break;
      case "maximumY": field.ymax = toDouble(_value); break;
      case "levels": field.levels = (int) toDouble(_value); break;
      case "plotType": field.interpolated = "INTERPOLATED".equals(_value); break;
      default: super.set(_property, _value);
    }
  }
}
