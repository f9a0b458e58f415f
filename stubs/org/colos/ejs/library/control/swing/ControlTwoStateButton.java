/*
 * Stand-in for the simulation framework the model was written for: a button with two states. While
 * its variable is true it shows textOn in the on colours and a click runs actionOn; while false,
 * textOff in the off colours, and a click runs actionOff.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Color;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean on = true;
  private String textOn = "", textOff = "";
  private Color foregroundOn, backgroundOn, foregroundOff, backgroundOff;

  public ControlTwoStateButton() {
    button.addActionListener(e -> {
      boolean wasOn = on;
      on = !wasOn;
      changed("variable", on);
      fire(wasOn ? "actionOn" : "actionOff");
    });
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void set(String _property, Object _value) {
    switch (_property) {
      case "variable": on = toBoolean(_value); break;
      case "textOn": textOn = (String) _value; break;
      case "textOff": textOff = (String) _value; break;
      case "foreground": foregroundOn = (Color) _value; break;
      case "background": backgroundOn = (Color) _value; break;
      case "foregroundOff": foregroundOff = (Color) _value; break;
      case "backgroundOff": backgroundOff = (Color) _value; break;
      default: super.set(_property, _value); return;
    }
    button.setText(on ? textOn : textOff);
    Color foreground = on ? foregroundOn : foregroundOff, background = on ? backgroundOn : backgroundOff;
    if (foreground != null) button.setForeground(foreground);
    if (background != null) button.setBackground(background);
  }
}
