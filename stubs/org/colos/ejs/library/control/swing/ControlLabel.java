/*
 * Stand-in for the simulation framework the model was written for: a label.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override
  public Object getObject() { return label; }

  @Override
  protected void set(String _property, Object _value) {
    if ("text".equals(_property)) label.setText(String.valueOf(_value));
    else super.set(_property, _value);
  }
}
