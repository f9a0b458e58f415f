/*
 * Stand-in for the simulation framework the model was written for: the element of a trace, which
 * takes the point (x, y) at each update.
 */
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlParticle {
  private final InteractiveTrace trace;

  public ControlTrace() {
    super(new InteractiveTrace());
    trace = (InteractiveTrace) element;
  }

  @Override
  protected void updated() { trace.addPoint(element.x, element.y); }

  @Override
  protected void set(String _property, Object _value) {
    switch (_property) {
      case "maxpoints": trace.maxpoints = (int) toDouble(_value); break;
      case "norepeat": trace.norepeat = toBoolean(_value); break;
      case "connected": trace.connected = toBoolean(_value); break;
      default: super.set(_property, _value);
    }
  }
}
