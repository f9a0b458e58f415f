/*
 * Stand-in for the simulation framework the model was written for: a scalar field z[i][j], at x
 * index i and y index j, painted over its x and y range in a colour scale from minimumZ to
 * maximumZ. REDBLUESHADE paints positive values red, negative blue and values near zero white;
 * values past the ends take the end colours.
 */
package org.colos.ejs.library.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import org.opensourcephysics.drawing2d.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class Plot2DWrapper implements Drawable {
  double[][] z;
  double zmin = -1, zmax = 1, xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  int levels = 256;
  boolean interpolated;

  /** The colour of a value: one of the levels from blue through white to red */
  Color colorOf(double _z) {
    int level = (int) Math.floor((_z - zmin) / (zmax - zmin) * levels);
    level = Math.max(0, Math.min(levels - 1, level));
    double shade = 2.0 * level / (levels - 1) - 1;
    int fade = (int) Math.round(255 * (1 - Math.abs(shade)));
    return shade >= 0 ? new Color(255, fade, fade) : new Color(fade, fade, 255);
  }

  @Override
  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    double[][] field = z;
    if (field == null || field.length == 0 || field[0].length == 0) return;
    int nx = field.length, ny = field[0].length;
    BufferedImage image = new BufferedImage(nx, ny, BufferedImage.TYPE_INT_RGB);
    for (int i = 0; i < nx; i++) {
      for (int j = 0; j < ny; j++) image.setRGB(i, ny - 1 - j, colorOf(field[i][j]).getRGB());
    }
    _g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, interpolated
        ? RenderingHints.VALUE_INTERPOLATION_BILINEAR : RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
    int left = _panel.xToPix(xmin), top = _panel.yToPix(ymax);
    _g.drawImage(image, left, top, _panel.xToPix(xmax) - left, _panel.yToPix(ymin) - top, null);
  }
}
