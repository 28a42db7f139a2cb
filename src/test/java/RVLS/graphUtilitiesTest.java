/*
 * Checks that format rounds half up and always prints the requested number of decimals, and that
 * intlabels picks a 1, 2 or 5 times power-of-ten step with outward-rounded end labels.
 */
package RVLS;

import static org.junit.Assert.*;

import org.junit.Test;

public class graphUtilitiesTest {

  @Test
  public void formatRoundsToExactDecimals() {
    assertEquals("-8", graphUtilities.format(-8, 0));
    assertEquals("0.10", graphUtilities.format(0.1, 2));
    assertEquals("0.3", graphUtilities.format(0.25, 1));
  }

  @Test
  public void intlabelsPicksRoundIncrement() {
    // Here raw is .084, so power is .01 and f is 8.4, which is at least 7, giving an increment of
    // .1. The end labels are then floor(0) * .1 = 0 and ceil(4.2) * .1 = .5.
    double[] r = graphUtilities.intlabels(0, .42, 5);
    assertEquals(.1, r[0], 1e-12);
    assertEquals(0, r[1], 1e-12);
    assertEquals(.5, r[2], 1e-12);
    assertEquals(.02, graphUtilities.intlabels(0, .1, 5)[0], 1e-12);
    assertEquals(5, graphUtilities.intlabels(0, 24, 5)[0], 1e-12);
    r = graphUtilities.intlabels(-3.5, 3.5, 6);
    assertEquals(1, r[0], 1e-12);
    assertEquals(-4, r[1], 1e-12);
    assertEquals(4, r[2], 1e-12);
  }
}
