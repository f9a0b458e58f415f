/*
 * Stand-in for the simulation framework the model was written for: a push button that runs its
 * action.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(e -> fire("action")); }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void set(String _property, Object _value) {
    if ("text".equals(_property)) button.setText(String.valueOf(_value));
    else super.set(_property, _value);
  }
}
