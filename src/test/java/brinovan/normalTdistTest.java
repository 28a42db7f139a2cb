/*
 * Builds a 380 by 280 white normalTdist, paints it into an off-screen image, and reads pixels at
 * value positions. The tests check the density formulas, when the limits follow the mean, shading
 * inside or outside the cutoffs, the optional y axis, and the tick decimals.
 */
package brinovan;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class normalTdistTest {

  static normalTdist canvas() {
    normalTdist d = new normalTdist();
    d.setBackground(Color.white);
    d.setSize(380, 280);
    d.setTitle("t");
    return d;
  }

  static BufferedImage paint(normalTdist d) {
    BufferedImage img = new BufferedImage(380, 280, BufferedImage.TYPE_INT_RGB);
    d.paint(img.getGraphics());
    return img;
  }

  // the pixel column of value x
  static int column(normalTdist d, double x) {
    // Maps a value to a pixel column: XOFFSET plus the distance from lowLimit scaled by sx2p,
    // truncated toward zero.
    return d.XOFFSET + (int) ((x - d.lowLimit) * d.sx2p);
  }

  // the pixel at value x, 2 px above the x axis
  static int under(normalTdist d, BufferedImage img, double x) {
    return img.getRGB(column(d, x), d.hh - 3);
  }

  @Test
  public void densities() {
    normalTdist d = canvas();
    // The standard normal density at 0 is 1/sqrt(2π), about .3989.
    assertEquals(1 / Math.sqrt(2 * Math.PI), d.getDensity1(0), 1e-12);
    d.setDf(3);
    // B(1.5, .5) = Γ(1.5)Γ(.5)/Γ(2) = (√π/2)(√π)/1 = π/2.
    assertEquals(Math.PI / 2, d.Beta(1.5, .5), 1e-9);
    // The t density at 0 is 1/(√df · B(df/2, 1/2)). For df 3 this is 1/(1.732 · 1.5708), about
    // .3676.
    assertEquals(.3676, d.getDensity2(0, d.Beta(1.5, .5)), 1e-4);
    d.setDf(10);
    assertEquals(.3891, d.getDensity2(0, d.Beta(5, .5)), 1e-4);
  }

  @Test
  public void limitsFollowMeanOnlyWhileAutomatic() {
    normalTdist d = canvas();
    // With automatic limits, mean 1 moves them to -3 and 5.
    d.setMean(1);
    assertEquals(-3, d.lowLimit, 0);
    assertEquals(5, d.upLimit, 0);
    // Once automatic limits are off, neither setDf nor setMean moves them, but an explicit
    // setLimits still does.
    d.autoSetLimits = false;
    d.setDf(10);
    d.setMean(0);
    assertEquals(-3, d.lowLimit, 0);
    assertEquals(5, d.upLimit, 0);
    d.setLimits(-8, 8, 16, false);
    assertEquals(-8, d.lowLimit, 0);
    assertEquals(8, d.upLimit, 0);
  }

  @Test
  public void shadesBetweenOrOutsideCutoffs() {
    normalTdist d = canvas();
    d.setFillColor(Color.green);
    d.setShadedArea(-1, 1);
    BufferedImage img = paint(d);
    assertEquals(0xff00ff00, under(d, img, 0));
    assertEquals(0xffffffff, under(d, img, 2.5));
    // past the shaded area the normal curve is red again
    boolean red = false;
    for (int y = 0; y < d.hh; y++) {
      red |= img.getRGB(column(d, 2.5), y) == 0xffff0000;
    }
    assertTrue(red);
    // Switching off between-shading fills the two tails instead, so the pixel at 0 is white and
    // the one at 2.5 is green.
    d.setShadeBetween(false);
    img = paint(d);
    assertEquals(0xffffffff, under(d, img, 0));
    assertEquals(0xff00ff00, under(d, img, 2.5));
  }

  /**
   * Returns true if any pixel left of right and above bottom is not white.
   */
  static boolean leftMarginDrawn(BufferedImage img, int right, int bottom) {
    for (int x = 0; x < right; x++) {
      for (int y = 0; y < bottom; y++) {
        if (img.getRGB(x, y) != 0xffffffff) {
          return true;
        }
      }
    }
    return false;
  }

  @Test
  public void yAxisOnlyOnRequest() {
    normalTdist d = canvas();
    BufferedImage img = paint(d);
    assertFalse(leftMarginDrawn(img, d.XOFFSET, d.hh));
    d.setYaxis(true);
    img = paint(d);
    // With the axis on, a black pixel sits just left of XOFFSET at the axis row. Marks further
    // than 8 pixels left of XOFFSET show that labels are drawn.
    assertEquals(0xff000000, img.getRGB(d.XOFFSET - 2, d.hh - 1));
    assertTrue(leftMarginDrawn(img, d.XOFFSET - 8, d.hh));
  }

  @Test
  public void tickDecimalsFollowStep() {
    normalTdist d = canvas();
    // ndx is read after painting. A range of -2 to 2 gives one decimal, while -8 to 8 gives none.
    d.setLimits(-2, 2, 8, false);
    paint(d);
    assertEquals(1, d.ndx);
    d.setLimits(-8, 8, 16, false);
    paint(d);
    assertEquals(0, d.ndx);
  }
}
