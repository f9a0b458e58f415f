/*
 * Stand-in for the simulation framework the model was written for: what the framework calls on a view.
 */
package org.colos.ejs.library;

import java.awt.Component;

public interface View {

  /** Copies the value of the named variable from the view into the model */
  public void read(String _variable);

  /** Copies the values of the model into the view */
  public void propagateValues();

  /** Restores the view to its initial state */
  public void reset();

  /** Brings every element of the view up to date with the model */
  public void update();

  /** The Swing component of the named element; a window gives its content */
  public Component getComponent(String _name);
}
