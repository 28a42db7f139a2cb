/*
 * Starts normalT through its main method and finds the frame holding it. The tests then check the
 * frame's size, parameter lookup, the initial settings of the normalTdist, and the effect of the
 * scrollbar and the zoom button. Widgets are reached by field name through reflection, so renaming
 * those fields breaks these tests.
 */
package brinovan;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class normalTTest {
  private Frame frame;
  private normalT applet;

  /**
   * getDeclaredField looks only at the runtime class itself, so a field inherited from a
   * superclass is not found.
   */
  static Object field(Object o, String name) throws Exception {
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(o);
  }

  @Before
  public void start() {
    normalT.main(new String[0]);
    // Every test calls main again, so several frames may exist. The isShowing check skips frames
    // that earlier tests disposed.
    for (Frame f : Frame.getFrames()) {
      if (f.isShowing() && f.getComponent(0) instanceof normalT) {
        frame = f;
        applet = (normalT) f.getComponent(0);
      }
    }
  }

  @After
  public void close() {
    // Disposing stops this frame from showing, so the next test's frame scan cannot pick it up.
    frame.dispose();
  }

  @Test
  public void mainShowsStandaloneApplet() {
    assertEquals(400, applet.getWidth());
    assertEquals(400, applet.getHeight());
    // This shows that getParameter falls back on system properties in standalone mode, and returns
    // the default when the property is unset.
    System.setProperty("normalT.test", "set");
    assertEquals("set", applet.getParameter("normalT.test", "def"));
    assertEquals("def", applet.getParameter("normalT.unset", "def"));
    normalTdist d = applet.normalTdist1;
    assertEquals("Compare normal distribution and t distribution with df = 3", d.title2);
    assertEquals(-8, d.lowLimit, 0);
    assertEquals(8, d.upLimit, 0);
    assertEquals(.42, d.Ymax, 0);
    // Paints into an off-screen image the size of the canvas. The scan then requires at least one
    // pure red pixel and one pure blue pixel, one for each curve.
    BufferedImage img = new BufferedImage(d.getWidth(), d.getHeight(), BufferedImage.TYPE_INT_RGB);
    d.paint(img.getGraphics());
    boolean red = false, blue = false;
    for (int x = 0; x < img.getWidth(); x++) {
      for (int y = 0; y < img.getHeight(); y++) {
        red |= img.getRGB(x, y) == 0xffff0000;
        blue |= img.getRGB(x, y) == 0xff0000ff;
      }
    }
    assertTrue(red && blue);
  }

  @Test
  public void scrollbarSetsDf() throws Exception {
    Scrollbar s = (Scrollbar) field(applet, "scrollbar1");
    s.setValue(10);
    // Scrollbar.setValue fires no AdjustmentEvent, so the test calls the listener directly.
    s.getAdjustmentListeners()[0].adjustmentValueChanged(new AdjustmentEvent(s,
        AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 10));
    assertEquals("t distribution with df=10", ((Label) field(applet, "label6")).getText());
    normalTdist d = applet.normalTdist1;
    assertEquals(10, d.df, 0);
    assertEquals("Compare normal distribution and t distribution with df = 10", d.title2);
    // Changing df leaves the fixed limits of -8 to 8 as they are.
    assertEquals(-8, d.lowLimit, 0);
    assertEquals(8, d.upLimit, 0);
  }

  @Test
  public void buttonTogglesZoom() throws Exception {
    Button b = (Button) field(applet, "button1");
    ActionEvent e = new ActionEvent(b, ActionEvent.ACTION_PERFORMED, "");
    // Each action toggles the zoom. The first press sets Ymax to .1 and changes the label, and the
    // second press restores .42 and "Zoom In".
    b.getActionListeners()[0].actionPerformed(e);
    assertEquals(.1, applet.normalTdist1.Ymax, 0);
    assertEquals("See whole image", b.getLabel());
    b.getActionListeners()[0].actionPerformed(e);
    assertEquals(.42, applet.normalTdist1.Ymax, 0);
    assertEquals("Zoom In", b.getLabel());
  }
}
