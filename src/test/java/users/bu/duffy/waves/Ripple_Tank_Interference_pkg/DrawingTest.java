/*
 * Paints the tank and the graph into offscreen images to check their colours and axes. It also
 * sends left-button mouse drags to the tank to check that the sources and the yellow point move,
 * and that the field, sliders, paths and path-length labels follow. World coordinates become
 * pixels through the panel's own xToPix and yToPix, so the checks do not depend on the window's
 * size.
 */
package users.bu.duffy.waves.Ripple_Tank_Interference_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** The ripple tank, its markers and the graph */
class DrawingTest extends TankTest {

  /**
   * The image takes the panel's current size. A panel not yet laid out has width or height 0, and
   * BufferedImage rejects that with IllegalArgumentException.
   */
  static BufferedImage paint(DrawingPanel2D _panel) {
    BufferedImage image = new BufferedImage(_panel.getWidth(), _panel.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> _panel.paint(image.getGraphics()));
    return image;
  }

  /**
   * Repaints the whole panel on each call, so a colour read after view.update() shows the model at
   * that moment.
   */
  Color colorAt(double _x, double _y) {
    return new Color(paint(view.drawingPanel).getRGB(view.drawingPanel.xToPix(_x), view.drawingPanel.yToPix(_y)));
  }

  /** Drags with the left button, from one world point to another, as a user does */
  void drag(double _x0, double _y0, double _x1, double _y1) {
    DrawingPanel2D panel = view.drawingPanel;
    // Presses at the start, sends one drag event at the midpoint and releases at the end. Each
    // event is handled on the event thread before the next is sent.
    int[][] steps = { { panel.xToPix(_x0), panel.yToPix(_y0) }, { panel.xToPix((_x0 + _x1) / 2), panel.yToPix((_y0 + _y1) / 2) },
        { panel.xToPix(_x1), panel.yToPix(_y1) } };
    int[] kinds = { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_DRAGGED, MouseEvent.MOUSE_RELEASED };
    for (int n = 0; n < 3; n++) {
      MouseEvent event = new MouseEvent(panel, kinds[n], System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK,
          steps[n][0], steps[n][1], 1, false, MouseEvent.BUTTON1);
      onEdt(() -> panel.dispatchEvent(event));
    }
  }

  @Test
  void theTankShowsTheFieldInItsColourScale() {
    // Filling every cell with one value makes the whole tank one colour: 5 is past the top of the
    // scale and shows red, -2 shows blue and 0 shows white.
    for (double[] row : model.sum) java.util.Arrays.fill(row, 5.0);
    onEdt(() -> view.update());
    assertEquals(Color.RED, colorAt(0.5, -0.5)); // past the top end
    for (double[] row : model.sum) java.util.Arrays.fill(row, -2.0);
    onEdt(() -> view.update());
    assertEquals(Color.BLUE, colorAt(0.5, -0.5));
    for (double[] row : model.sum) java.util.Arrays.fill(row, 0.0);
    onEdt(() -> view.update());
    assertEquals(Color.WHITE, colorAt(0.5, -0.5));
    assertEquals(Color.YELLOW, colorAt(model.xpoint, model.ypoint + 0.012)); // above where the paths meet it
    assertEquals(Color.RED, colorAt(model.xsource, model.ysource - 0.008)); // below where path 1 leaves it
    // Checked by ranges of the colour channels rather than one exact colour.
    Color path = colorAt(model.xsource / 2, model.ypoint / 2); // half way along path 1, in magenta
    assertTrue(path.getRed() > 200 && path.getGreen() < 100 && path.getBlue() > 200, path.toString());
  }

  @Test
  void draggingASourceMovesItAndRebuildsTheField() {
    drag(model.xsource, model.ysource, -0.6, 0.4);
    assertEquals(-0.6, model.xsource, 0.01);
    assertEquals(0.4, model.ysource, 0.01);
    // Cell (20,70) sits at (-1 + 0.4, -1 + 1.4) = (-0.6, 0.4), the drop point, and its distance is
    // recomputed from the source's new position. The sliders follow with ticks 4 and 14 for x =
    // -0.6 and y = 0.4.
    assertEquals(Math.hypot(-1 + 2.0 * 20 / 100 - model.xsource, 0.4 - model.ysource), model.d[20][70], 1e-12);
    assertEquals(4, view.xsource.getValue());
    assertEquals(14, view.ysource.getValue());
    drag(model.xsource2, model.ysource2, 0.6, -0.2);
    assertEquals(0.6, model.xsource2, 0.01);
    assertEquals(model.xsource2, view.source2.x);
  }

  @Test
  void draggingTheYellowPointMovesThePathsAndTheTable() {
    drag(model.xpoint, model.ypoint, 0.3, -0.4);
    assertEquals(0.3, model.xpoint, 0.01);
    // The paths are drawn from each source to the point, so their sizes are the point's offsets
    // from the sources.
    assertEquals(model.xpoint - model.xsource, view.path1.sizex, 1e-12);
    assertEquals(-0.4 - model.ysource2, view.path2.sizey, 0.01);
    assertEquals(String.format("Path length 1 (wavelengths) = %.2f", model.L1), view.pathlength1.getText());
    assertEquals(String.format("Difference (wavelengths) = %.2f", Math.abs(model.L1 - model.L2)), view.deltalength.getText());
  }

  @Test
  void graphTracesKeepTheNewest75Points() {
    onEdt(() -> {
      view.showGraph.doClick();
      // All 80 steps run in one event-thread task. The traces keep only the newest 75 points, so
      // index 74 is the latest step.
      for (int n = 0; n < 80; n++) view.step.doClick();
    });
    assertEquals(75, view.wave1.getPoints().size());
    double[] last = view.netwave.getPoints().get(74);
    assertArrayEquals(new double[] { model.t, model.y1 + model.y2 }, last, 1e-12);
    assertEquals(model.y2, view.wave2.getPoints().get(74)[1]);
    double oldest = view.wave1.getPoints().get(0)[0];
    // An update with no step must not append a second point at the same time.
    onEdt(() -> view.update());
    assertEquals(oldest, view.wave1.getPoints().get(0)[0]); // the same point is not taken twice
    // Painting the plot fits its axes to the data, from the oldest kept time to the current t.
    paint(view.plottingPanel);
    assertEquals(oldest, view.plottingPanel.xmin, 1e-12); // the axes fit the data
    assertEquals(model.t, view.plottingPanel.xmax, 1e-12);
  }
}
