/*
 * Stand-in for the simulation framework the model was written for: a check box bound to a boolean
 * variable.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(e -> {
      changed("variable", box.isSelected());
      fire("action");
    });
  }

  @Override
  public Object getObject() { return box; }

  @Override
  protected void set(String _property, Object _value) {
    switch (_property) {
      case "selected": case "variable": box.setSelected(toBoolean(_value)); break;
      case "text": box.setText((String) _value); break;
      default: super.set(_property, _value);
    }
  }
}
