/*
 * Stand-in for the simulation framework the model was written for: a slider over a range of
 * doubles, labelled with its format. With closest set, its knob stops at the ticks only.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Font;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  double minimum = 0, maximum = 1, value;
  int ticks;
  boolean closest;
  String format = "0.##";
  private final TitledBorder label = new TitledBorder("");

  JSliderDouble() {
    super(0, STEPS, 0);
    label.setTitleFont(new Font("Dialog", Font.PLAIN, 10));
    setBorder(label);
  }

  /** Makes the knob's positions the ticks when it snaps to them, else a fine scale */
  void rescale() {
    setMaximum(closest && ticks > 1 ? ticks - 1 : STEPS);
    setDoubleValue(value);
  }

  void setDoubleValue(double _value) {
    value = _value;
    setValue((int) Math.round((_value - minimum) / (maximum - minimum) * getMaximum()));
    label.setTitle(ControlElement.format(format, _value));
    repaint();
  }

  /** The value at the knob */
  double getDoubleValue() { return minimum + (maximum - minimum) * getValue() / getMaximum(); }
}
