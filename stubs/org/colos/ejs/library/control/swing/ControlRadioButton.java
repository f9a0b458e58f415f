/*
 * Stand-in for the simulation framework the model was written for: a radio button. The radio
 * buttons of one parent exclude each other when the user selects one, which runs its actionon.
 */
package org.colos.ejs.library.control.swing;

import java.util.Objects;

import javax.swing.JRadioButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlRadioButton extends ControlElement {
  private final JRadioButton radio = new JRadioButton();
  private String parent;

  public ControlRadioButton() { radio.addActionListener(e -> select()); }

  @Override
  public Object getObject() { return radio; }

  private void select() {
    radio.setSelected(true);
    changed("variable", true);
    for (ControlElement element : control.getElements()) {
      if (element == this || !(element instanceof ControlRadioButton)) continue;
      ControlRadioButton other = (ControlRadioButton) element;
      if (!Objects.equals(other.parent, parent) || !other.radio.isSelected()) continue;
      other.radio.setSelected(false);
      other.changed("variable", false);
    }
    fire("actionon");
  }

  @Override
  protected void set(String _property, Object _value) {
    switch (_property) {
      case "selected": case "variable": radio.setSelected(toBoolean(_value)); break;
      case "text": radio.setText((String) _value); break;
      case "parent": parent = (String) _value; super.set(_property, _value); break;
      default: super.set(_property, _value);
    }
  }
}
