/*
 * Stand-in for the simulation framework the model was written for: the element of an arrow, set
 * as a marker is.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlParticle {

  public ControlArrow() { super(new InteractiveArrow()); }
}
