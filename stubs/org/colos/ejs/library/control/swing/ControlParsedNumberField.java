/*
 * Stand-in for the simulation framework the model was written for: a field that shows a number
 * variable with its format.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private String format = "0.##";
  private double value;

  @Override
  public Object getObject() { return field; }

  @Override
  protected void set(String _property, Object _value) {
    switch (_property) {
      case "variable": value = toDouble(_value); break;
      case "format": format = (String) _value; break;
      case "editable": field.setEditable(toBoolean(_value)); return;
      default: super.set(_property, _value); return;
    }
    field.setText(format(format, value));
  }
}
