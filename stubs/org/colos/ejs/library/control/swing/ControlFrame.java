/*
 * Stand-in for the simulation framework the model was written for: a frame, made on the default
 * screen where that screen exists. Closing it from its title bar writes false to the variable its
 * visible property names, runs onClosing, and ends the simulation when exit is set.
 */
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame(screenConfiguration());
  private boolean exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.getContentPane().setLayout(new BorderLayout());
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent _event) { closing(); }
    });
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  protected Container getContainer() { return frame.getContentPane(); }

  private void closing() {
    visible = false;
    showVisible();
    changed("visible", false);
    fire("onClosing");
    if (exit) control.getSimulation().onExit();
  }

  @Override
  protected void set(String _property, Object _value) {
    switch (_property) {
      case "title": frame.setTitle((String) _value); break;
      case "visible": visible = toBoolean(_value); showVisible(); break;
      case "exit": exit = toBoolean(_value); break;
      case "size": frame.setSize(sizeOf((String) _value)); break;
      case "location":
        String[] xy = ((String) _value).split(",");
        frame.setLocation(onScreen(new Point(Integer.parseInt(xy[0].trim()), Integer.parseInt(xy[1].trim()))));
        break;
      default: super.set(_property, _value);
    }
  }
}
