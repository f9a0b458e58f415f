/*
 * Clicks the control panel's buttons and moves its sliders on the Swing event thread, then checks
 * the model's fields, the derived wave values, the sliders' titles and the help and graph windows.
 * Each test starts from the fresh simulation that TankTest opens, so every test begins from the
 * same defaults, such as 2 Hz.
 */
package users.bu.duffy.waves.Ripple_Tank_Interference_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.Test;

/** The source buttons, the frequency, position and phase sliders, the help button and the show graph check box */
class ControlsTest extends TankTest {

  /** Moves the knob as a user does: dragged to the tick, then released */
  static void slide(JSliderDouble _slider, int _tick) {
    // Runs and waits on the event thread. The drag flag is set and cleared around the change so
    // the slider ends as a released knob does, and the asserts after slide see the model already
    // updated.
    onEdt(() -> {
      _slider.setValueIsAdjusting(true);
      _slider.setValue(_tick);
      _slider.setValueIsAdjusting(false);
    });
  }

  /**
   * The value a slider shows is the title of its TitledBorder; any other kind of border makes the
   * cast throw.
   */
  static String label(JSliderDouble _slider) { return ((TitledBorder) _slider.getBorder()).getTitle(); }

  @Test
  void sourceButtonsSetTheAmplitudesOneAtATime() {
    // Source 1 alone gets amplitude 1.4 and source 2 drops to 0, and the reverse holds for source
    // 2. Both together go back to 1 and 1, and choosing one button clears the others.
    onEdt(() -> view.source_one.doClick());
    assertArrayEquals(new double[] { 1.4, 0 }, new double[] { model.A1, model.A2 });
    assertFalse(view.sourceboth.isSelected());
    onEdt(() -> view.source_two.doClick());
    assertArrayEquals(new double[] { 0, 1.4 }, new double[] { model.A1, model.A2 });
    assertFalse(view.source_one.isSelected());
    onEdt(() -> view.sourceboth.doClick());
    assertArrayEquals(new double[] { 1, 1 }, new double[] { model.A1, model.A2 });
    assertTrue(view.sourceboth.isSelected() && !view.source_two.isSelected());
  }

  @Test
  void frequencySliderRecomputesTheWave() {
    assertEquals("frequency (Hz) = 2", label(view.frequency));
    slide(view.frequency, 20);
    // Tick 20 is 3 Hz, while tick 10 is the default 2 Hz. So λ = 0.5 / 3 m, ω = 2π·3 = 6π and k =
    // 2π / λ = 12π.
    assertEquals(3.0, model.f, 1e-12);
    assertEquals(0.5 / 3, model.lambda, 1e-12);
    assertEquals(6 * Math.PI, model.omega, 1e-9);
    assertEquals(12 * Math.PI, model.k, 1e-9);
    // At t = 0 each cell's sum is cos(-k·d1) + cos(-k·d2), so the field itself is rebuilt with the
    // new k, not just the labels.
    assertEquals(Math.cos(-model.k * model.d[10][10]) + Math.cos(-model.k * model.d2[10][10]), model.sum[10][10], 1e-9);
    assertEquals("frequency (Hz) = 3", label(view.frequency));
    // The same path now counts more wavelengths: 2.71 × 0.25 m ≈ 0.68 m at 2 Hz, and 0.68 / (1/6)
    // ≈ 4.06.
    assertEquals("Path length 1 (wavelengths) = 4.06", view.pathlength1.getText());
  }

  @Test
  void positionSlidersMoveTheSources() {
    assertEquals("x position of source 1 (m) = -0.3", label(view.xsource));
    assertEquals(7, view.xsource.getValue()); // -0.3125 shows at the nearest tick, -0.3
    slide(view.xsource, 15);
    slide(view.ysource2, 5);
    assertEquals(0.5, model.xsource, 1e-12);
    assertEquals(-0.5, model.ysource2, 1e-12);
    // Tick 15 gives x = 0.5 and tick 5 gives y = -0.5. Grid cell i sits at -1 + 2i/100, so cell
    // (75,50) is (0.5, 0), where source 1 now is, and (65,25) is (0.3, -0.5), where source 2 now
    // is.
    assertEquals(0.0, model.d[75][50], 1e-12);
    assertEquals(0.0, model.d2[65][25], 1e-12);
    assertEquals(0.5, view.source1.x, 1e-12);
    assertEquals("y position of source 2 (m) = -0.5", label(view.ysource2));
  }

  @Test
  void phaseSliderSetsThePhaseWhileDraggedAndOnRelease() {
    // Only the drag flag is set here, with tick 18 giving 90°. So the model takes the phase during
    // the drag and keeps it on release.
    onEdt(() -> {
      view.phase2.setValueIsAdjusting(true);
      view.phase2.setValue(18);
    });
    assertEquals(90.0, model.phaseAngle, 1e-9);
    assertEquals(Math.PI / 2, model.phase, 1e-12);
    onEdt(() -> view.phase2.setValueIsAdjusting(false));
    assertEquals(Math.PI / 2, model.phase, 1e-12);
    assertEquals("phase of source 2 (degrees) = 90", label(view.phase2));
  }

  @Test
  void helpOpensAndClosesFromTheButtonAndTheTitleBar() {
    JFrame help = (JFrame) view.helpBox;
    onEdt(() -> view.instructions.doClick());
    assertTrue(help.isShowing());
    assertEquals("Hide Help", view.instructions.getText());
    // The help window's lines are counted as its JLabel children.
    long lines = 0;
    for (Component c : help.getContentPane().getComponents()) if (c instanceof JLabel) lines++;
    assertEquals(11, lines);
    onEdt(() -> view.instructions.doClick());
    assertFalse(help.isShowing());
    // Opened again so the title-bar close is checked from the open state. That close must also
    // clear helpFlag and reset the button text.
    onEdt(() -> view.instructions.doClick());
    closeWindow(help);
    assertFalse(help.isShowing());
    assertFalse(model.helpFlag);
    assertEquals("Show Help", view.instructions.getText());
  }

  @Test
  void showGraphFollowsTheGraphWindow() {
    // Closing the graph from its title bar must clear graphFlag and untick the check box, not just
    // hide the window.
    JFrame graph = (JFrame) view.graph;
    onEdt(() -> view.showGraph.doClick());
    assertTrue(model.graphFlag && graph.isShowing());
    closeWindow(graph);
    assertFalse(model.graphFlag || graph.isShowing() || view.showGraph.isSelected());
  }
}
