package users.bu.duffy.waves.Ripple_Tank_Interference_pkg;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.opensourcephysics.display.OSPRuntime;

/** Opens the simulation as main does before each test, and ends it after */
abstract class TankTest {
  Ripple_Tank_Interference model;
  Ripple_Tank_InterferenceView view;

  @BeforeAll
  static void keepTheTestsRunning() { OSPRuntime.setLauncherMode(true); } // quitting must not end the JVM

  @BeforeEach
  void open() {
    Ripple_Tank_Interference._common_initialization(new String[0]);
    model = new Ripple_Tank_Interference(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() { onEdt(() -> model._simulation.onExit()); }

  static void onEdt(Runnable _action) {
    try {
      SwingUtilities.invokeAndWait(_action);
    } catch (Exception exc) {
      throw new AssertionError(exc);
    }
  }

  /** Closes the window as its title bar does */
  static void closeWindow(Object _window) {
    onEdt(() -> ((Window) _window).dispatchEvent(new WindowEvent((Window) _window, WindowEvent.WINDOW_CLOSING)));
  }
}
