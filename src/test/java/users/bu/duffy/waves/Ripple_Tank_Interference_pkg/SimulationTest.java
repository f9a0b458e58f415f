/*
 * Checks the main window as it opens and the buttons that drive time: one step, play and pause,
 * restart and a full reset. Each check compares against values worked out from the default sources
 * at (-0.3125, 0) and (0.3, 0), 2 Hz and 0.02 s per step.
 */
package users.bu.duffy.waves.Ripple_Tank_Interference_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

/** Open, Play/Pause, Step forward, Restart, Reset Simulation */
class SimulationTest extends TankTest {

  @Test
  void opensTheMainWindowWithTheDefaults() {
    JFrame main = (JFrame) view.MainWindow;
    assertTrue(main.isShowing());
    assertEquals("Interference in two dimensions", main.getTitle());
    assertEquals(new Dimension(760, 582), main.getSize());
    assertEquals("Path length 1 (wavelengths) = 2.71", view.pathlength1.getText());
    assertEquals("Path length 2 (wavelengths) = 2.68", view.pathlength2.getText());
    // The difference is taken from the unrounded lengths, so it reads 0.02 even though the rounded
    // lengths differ by 0.03.
    assertEquals("Difference (wavelengths) = 0.02", view.deltalength.getText());
    assertEquals("Play", view.playpause.getText());
    assertEquals("Show Help", view.instructions.getText());
    assertTrue(view.sourceboth.isSelected());
    assertFalse(view.source_one.isSelected() || view.source_two.isSelected());
    assertFalse(((JFrame) view.helpBox).isShowing() || ((JFrame) view.graph).isShowing());
  }

  @Test
  void stepForwardAdvancesTheField() {
    onEdt(() -> view.step.doClick());
    assertEquals(0.02, model.t, 1e-12);
    // Cell (30,70) is at (-0.4, 0.4). At 2 Hz, ω = 4π and λ = 0.25 m, so k = 8π, and both
    // amplitudes are 1.
    double x = -1 + 2.0 * 30 / 100, y = -1 + 2.0 * 70 / 100;
    double d1 = Math.hypot(x + 0.3125, y), d2 = Math.hypot(x - 0.3, y);
    double omegaT = 4 * Math.PI * 0.02, k = 8 * Math.PI;
    assertEquals(Math.cos(omegaT - k * d1) + Math.cos(omegaT - k * d2), model.sum[30][70], 1e-9);
  }

  @Test
  void playAnimatesUntilPaused() throws Exception {
    onEdt(() -> view.playpause.doClick());
    assertEquals("Pause", view.playpause.getText());
    // Play runs on a Swing timer. After 400 ms, t must pass 0.1, which takes more than five steps,
    // and after pause it must not change.
    Thread.sleep(400);
    onEdt(() -> view.playpause.doClick());
    double t = model.t;
    assertTrue(t > 0.1, "t=" + t);
    assertEquals("Play", view.playpause.getText());
    Thread.sleep(200);
    assertEquals(t, model.t);
  }

  @Test
  void restartGoesBackToTimeZeroAndRebuildsTheField() {
    // Source 1 is moved in the model directly. Restart alone must rebuild the distances with it,
    // set t to 0 and start the graph trace again with one point.
    onEdt(() -> {
      for (int n = 0; n < 5; n++) view.step.doClick();
      model.xsource = 0.5;
      view.restart.doClick();
    });
    assertEquals(0.0, model.t);
    assertEquals(0.0, model.d[75][50], 1e-12); // source 1 now sits on cell (75,50)
    // On its own cell, source 1 adds cos(0) = 1 to the sum.
    assertEquals(1.0, model.sum[75][50] - Math.cos(-model.k * model.d2[75][50]), 1e-9);
    assertEquals(1, view.wave1.getPoints().size());
  }

  @Test
  void resetBringsBackEveryStartValue() {
    onEdt(() -> {
      // Every setting is changed first so the reset can be checked against each start value. Here
      // k = 8π ≈ 25.13, and tick 10 is 2 Hz.
      view.frequency.setValue(20);
      view.source_one.doClick();
      view.instructions.doClick();
      view.showGraph.doClick();
      view.step.doClick();
      view.reset.doClick();
    });
    assertEquals(2.0, model.f);
    assertEquals(25.13, model.k, 0.01);
    assertEquals(0.0, model.t);
    assertEquals(1.0, model.A1);
    assertEquals(1.0, model.A2);
    assertFalse(model.helpFlag || model.graphFlag);
    assertTrue(view.sourceboth.isSelected());
    assertFalse(view.source_one.isSelected() || view.showGraph.isSelected());
    assertEquals("Show Help", view.instructions.getText());
    assertFalse(((JFrame) view.helpBox).isShowing() || ((JFrame) view.graph).isShowing());
    assertEquals(10, view.frequency.getValue());
  }
}
