/*
 * Stand-in for the simulation framework the model was written for: a panel. Its size is its
 * preferred size; a zero width or height leaves that one to the layout.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private Dimension size = new Dimension();
  private final JPanel panel = new JPanel(new BorderLayout()) {
    @Override
    public Dimension getPreferredSize() {
      Dimension preferred = super.getPreferredSize();
      return new Dimension(size.width > 0 ? size.width : preferred.width, size.height > 0 ? size.height : preferred.height);
    }
  };

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void set(String _property, Object _value) {
    if (!"size".equals(_property)) super.set(_property, _value);
    else {
      size = sizeOf((String) _value);
      panel.revalidate();
    }
  }
}
