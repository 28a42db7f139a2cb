/*
 * Draws a normal density in red and a t density in blue over a shared horizontal range on an AWT
 * canvas, with a title, labelled x ticks, an optional y axis and optional shading between or
 * outside two cutoffs. Setters store parameters in fields and, while autoRepaint is true, request
 * a repaint; paramChange also rebuilds the x limits from mean and sd when autoSetLimits is true.
 * update paints into an offscreen image, and paint derives the pixel scales and baseline hh before
 * calling drawDist, which depends on those values.
 */
package brinovan;

import RVLS.graphUtilities;

import VisualNumerics.math.Sfun;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;

public class normalTdist extends Canvas {

  public normalTdist() {
    //default, normal distribution
    initialize(9, -4, 4, 0, 1, -4, 4, true, "Normal Distribution", Color.blue);

  }

  //use:
  //setDf (this defines the distribution)
  //setMean
  //setLimits
  //setFillColor
  //setShade

  public void setDf(double _df) {
    // The int cast drops any fraction in the title, so df 3.7 shows as 3.
    df = _df;
    title2 = title + " with df = " + (int) df;
    paramChange();
  }

  public void setMean(double mean) {
    this.mean = mean;

    paramChange();
  }

  public void setMeanDf(double mean, double df, boolean autoRepaint) {
    this.autoRepaint = autoRepaint;
    this.mean = mean;
    this.df = df;

    title2 = title + " with df = " + (int) df;

    paramChange();

  }

  public void setShade(boolean shade) {

    this.shade = shade;
    if(autoRepaint) repaint();
  }

  public boolean isShade() {
    return shade;

  }

  public void setShadeBetween(boolean _between) {

    shadeBetween = _between;
    if(autoRepaint) repaint();
  }

  public boolean isShadeBetween() {
    return shadeBetween;

  }

  public void setYaxis(boolean yaxis) {
    this.yaxis = yaxis;
    if(autoRepaint) repaint();
  }

  public boolean isYaxis() {
    return yaxis;
  }

  public void setTitle(String title) {
    this.title = title;
    title2 = title;
    if(autoRepaint) repaint();
  }

  public void setUpLimit(double upLimit) {
    this.upLimit = upLimit;
    range = upLimit - lowLimit;
    if(autoRepaint) repaint();
  }

  public void setLowLimit(double lowLimit) {
    this.lowLimit = lowLimit;
    range = upLimit - lowLimit;
    firstTick = lowLimit;
    if(autoRepaint) repaint();
  }

  public void setUpCutoff(double upCutoff) {
    this.upCutoff = upCutoff;
    if(autoRepaint) repaint();
  }

  public double getUpCutoff() {
    return upCutoff;
  }

  public void setLowCutoff(double lowCutoff) {
    this.lowCutoff = lowCutoff;

    if(autoRepaint) repaint();
  }

  public double getLowCutoff() {
    return lowCutoff;
  }

  public void setFillColor(Color fillColor) {

    this.fillColor = fillColor;
  }

  public Color getFillColor() {
    return fillColor;
  }

  public void setLimits(double lowLimit, double upLimit, int numTicks,
                        boolean autoRepaint) {
    this.autoRepaint = autoRepaint;
    this.lowLimit = lowLimit;
    this.upLimit = upLimit;
    range = upLimit - lowLimit;
    // Paint places ticks at lowLimit plus multiples of step, setting step to range / numTicks
    // while autoSetLimits holds; for -8..8 with 16 ticks, step is 1.
    this.numTicks = numTicks;

    firstTick = lowLimit;

    if(autoRepaint) repaint();
  }

  public void setShadedArea(double lowCutoff, double upCutoff) {

    this.lowCutoff = lowCutoff;
    this.upCutoff = upCutoff;

    shade = true;

    if(autoRepaint) repaint();
  }

  public void setAutoRepaint(boolean autoRepaint) {
    this.autoRepaint = autoRepaint;
  }

  public boolean isAutoRepaint() {
    return autoRepaint;
  }

  public void initialize(int _numTicks, double _LL, double _UL,
                         double _mean, double _sd,
                         double _LC, double _UC, boolean _between,
                         String _title, Color _fillColor) {

    ndx = 0;
    yaxis = false;
    shade = false;

    title = _title;
    fillColor = _fillColor;

    ndec = 0;

    numTicks = _numTicks - 1;

    pinc = 1;

    sd = _sd;

    mean = _mean;
    lowLimit = _LL;
    firstTick = _LL;
    upLimit = _UL;
    lowCutoff = _LC;
    upCutoff = _UC;
    shadeBetween = _between;
    range = _UL - _LL;

    w = w - 70;

    // The normal peak 1/(sqrt(2 pi) sd), about .3989 for sd 1, doubles as the default Ymax so the
    // normal curve reaches the top of the scale.
    MultConst = 1 / (Math.sqrt(2 * Math.PI) * sd);
    Ymax = MultConst;

    font = new Font("TimesRoman", Font.PLAIN, 10);

  }

  public void paint(Graphics g) {

    Dimension dim = getSize();
    g.setColor(this.getBackground());
    g.fillRect(0, 0, dim.width, dim.height);

    int y = 0;

    // The plot leaves 70 px for margins; hh = height - 20 is the axis baseline, while y scaling
    // uses h = height - 55, so density Ymax lands 35 px below the top. For 380 by 280, w is 310, h
    // 225, hh 260.
    w = getSize().width - 70;
    h = getSize().height - BOTTOM;
    hh = h + HADJ;

    if (!setYmax) {
      Ymax = MultConst;
    }

    // With range 16 over 310 px, sp2x is about .0516 units per pixel; with Ymax .42 over 225 px,
    // sy2p is about 536 px per density unit.
    sp2x = range / w;
    sx2p = 1 / sp2x;

    sp2y = Ymax / h;
    sy2p = 1 / sp2y;

    //Draw Axes

    g.setColor(Color.black);

    g.setFont(font);

    g.drawLine(XOFFSET, hh, XOFFSET + w, hh);

    FontMetrics met = g.getFontMetrics(font);
    int fh = met.getAscent();

    // With autoSetLimits off, step and ndx keep the values from the last paint that computed them.
    if (autoSetLimits) {
      step = (upLimit - lowLimit) / numTicks;
    }

    double c = firstTick - step;

    int adj = (w - met.stringWidth(title2)) / 2;

    g.drawString(title2, XOFFSET + adj, fh + 5);

    if (yaxis) {
      // The first element of the returned array is used as the label spacing; labels stop within 5
      // px of the top, and the vertical line then runs from the last label down to the baseline.
      double[] r = graphUtilities.intlabels(0, Ymax, 5);
      double yy = 0;

      while (yy <= Ymax + r[0]) {
        int yt = (int) Math.round(hh - sy2p * yy);
        if (yt <= 5) {
          break;

        }

        y = yt;

        g.drawLine(XOFFSET - 6, y, XOFFSET - 3, y);

        String num = graphUtilities.format(yy, 2);
        int x = XOFFSET - met.stringWidth(num) - 8;
        g.drawString(num, x, y + fh / 2);
        yy = yy + r[0];
      }

      g.drawLine(XOFFSET - 2, y, XOFFSET - 2, hh);
    }

    // ndx is the count of decimals on tick labels: step 1 gives 0, step .5 gives 1, a non-integer
    // sd forces 1, and step below .05 gives 2.
    if (autoSetLimits) {
      if (step >= 1) {
        ndx = 0;
      }
      if (step < 1) {
        ndx = 1;
      }
      if (Math.floor(sd) != sd) {
        ndx = 1;
      }
      if (step < .05) {
        ndx = 2;
      }
    }

    double tickAdj = sx2p * (firstTick - lowLimit);

    //ticks

    String num = graphUtilities.format(upLimit, ndx);
    // upLimit's label is taken as the widest; the local w is the tick spacing in pixels and
    // shadows the field. At step 1, about 19.4 px, any label narrower than about 17 px gives r =
    // 1, labelling every tick.
    float SL = met.stringWidth(num);
    double w = step * sx2p;
    // label only every r-th tick so that labels don't overlap
    int r = (int) Math.ceil(SL / (w - 2));

    for (int i = 0; i <= numTicks; i++) {
      c = c + step;

      if (i % r == 0) {
        int x = (int) Math.rint(XOFFSET + sx2p * i * step + tickAdj);
        num = graphUtilities.format(c, ndx);
        g.drawLine(x, hh, x, hh + 4);
        SL = met.stringWidth(num);
        adj = (int) Math.rint(SL / 2);
        g.drawString(num, x - adj, hh + fh + 6);
      }
    }

    drawDist(g);

  }

  /**
   * Double-buffered update: paints into an offscreen image
   * and then draws that image onto the screen.
   */
  public void update(Graphics g) {

    Dimension dim = getSize();
    // A new image sized to the canvas is made on each update, so the screen receives the finished
    // frame in one drawImage call.
    Image osi = createImage(dim.width, dim.height);
    Graphics osg = osi.getGraphics();

    osg.setColor(getBackground());
    osg.fillRect(0, 0, dim.width, dim.height);

    osg.setColor(g.getColor());
    paint(osg);
    osg.dispose();

    g.drawImage(osi, 0, 0, this);

  }

  public void paramChange() {
    if (autoSetLimits) {
      lowLimit = mean - 4 * sd;
      firstTick = lowLimit;
      upLimit = mean + 4 * sd;
      range = upLimit - lowLimit;
    }

    if(autoRepaint) repaint();

  }

  public void drawDist(Graphics g) {

    int h1 = hh - 1;

    //plot normal distribution
    // The curve is drawn from mean - 5 sd, clamped to the left edge, and stops past mean + 5 sd.
    lastX = (int) Math.rint( (mean - 5 * sd - lowLimit) / sp2x);
    lastX = Math.max(0, lastX);
    double density = getDensity1(lastX * sp2x + lowLimit);
    // Each later point is joined to the previous one held in lastX and lastY, so this seeds the
    // first segment.
    lastY = (int) Math.round(hh - sy2p * density);
    for (int i = lastX; i < w; i += pinc) {
      double x = sp2x * i + lowLimit;

      if (x > mean + 5 * sd) {
        break;

      }

      density = getDensity1(x);
      int y = (int) Math.round(hh - sy2p * density);

      g.setColor(Color.red);
      // Segments with either end within 15 px of the top or above it are skipped; zoomed to Ymax
      // .1, sy2p is 2250 and the normal peak .399 maps to about y = -638, so the peak is omitted.
      if (y > 15 && lastY > 15) {
        g.drawLine(XOFFSET + lastX, lastY, XOFFSET + i, y);
      }
      lastX = i;
      lastY = y;

      if (shade) {
        if (shadeBetween) {
          // Each qualifying pixel column gets a vertical line from h1 up to the curve, filling the
          // band; the else branch fills the two tails instead.
          if (x >= lowCutoff && x <= upCutoff) {
            g.setColor(fillColor);
            g.drawLine(XOFFSET + lastX, h1, XOFFSET + lastX, y);

          }

        }
        else {
          if (x <= lowCutoff || x >= upCutoff) {
            g.setColor(fillColor);
            g.drawLine(XOFFSET + lastX, h1, XOFFSET + lastX, y);

          }

        }
      }
    }

    //plot T distribution
    // The t spread is sqrt(df/(df-2)): for df = 3 this is about 1.73, so drawing covers about
    // ±8.7. df = 2 divides by zero, and df below 2 gives NaN.
    lastX = (int) Math.rint( (mean - 5 * Math.sqrt(this.df / (this.df - 2)) -
                              lowLimit) / sp2x);
    lastX = Math.max(0, lastX);

    // The Beta term depends only on df, so it is computed once per pass; for df 3 it is B(1.5, .5)
    // = pi/2.
    double b = Beta(.5 * df, .5);
    density = getDensity2(lastX * sp2x + lowLimit, b);
    lastY = (int) Math.round(hh - sy2p * density);
    for (int i = lastX; i < w; i += pinc) {
      double x = sp2x * i + lowLimit;

      if (x > mean + 5 * Math.sqrt(this.df / (this.df - 2))) {
        break;

      }

      density = getDensity2(x, b);
      int y = (int) Math.round(hh - sy2p * density);

      g.setColor(Color.blue);
      if (y > 15 && lastY > 15) {
        g.drawLine(XOFFSET + lastX, lastY, XOFFSET + i, y);
      }
      lastX = i;
      lastY = y;

      if (shade) {
        if (shadeBetween) {
          if (x >= lowCutoff && x <= upCutoff) {
            g.setColor(fillColor);
            g.drawLine(XOFFSET + lastX, h1, XOFFSET + lastX, y);

          }

        }
        else {
          if (x <= lowCutoff || x >= upCutoff) {
            g.setColor(fillColor);
            g.drawLine(XOFFSET + lastX, h1, XOFFSET + lastX, y);

          }

        }
      }
    }

  }

  public double getDensity1(double x) {

    double z = (x - mean) / sd;
    return MultConst * Math.exp( -z * z / 2);
  }

  public double getDensity2(double x, double b) {

    double z = x - mean;
    // Standard t density shifted to mean with unit scale: (1 + z^2/df)^(-(df+1)/2) / (sqrt(df)
    // B(df/2, 1/2)); at z = 0 with df 3 this is about .368.
    double p = Math.pow(1 + z * z / df, -.5 * (df + 1)) / (Math.sqrt(df) * b);
    return p;
  }

  public double Beta(double a, double b) {

    double t = Sfun.gamma(a) * Sfun.gamma(b);
    double s = Sfun.gamma(a + b);

    return t / s;
  }

  public void setYmax(double ymax) {
    Ymax = ymax;
    // The flag makes paint keep this Ymax instead of resetting it to MultConst; nothing here sets
    // it back to false.
    setYmax = true;
    if(autoRepaint) repaint();
  }

  protected double sd = 1;

  protected double lowLimit;
  protected double firstTick;
  protected double upLimit;
  protected double lowCutoff;
  protected double upCutoff;
  protected double df = 5;

  protected boolean shade;
  protected boolean shadeBetween;
  protected boolean yaxis;
  protected boolean autoRepaint = true;

  public boolean autoSetLimits = true;
  public boolean setYmax = false;

  protected Color fillColor;

  /**
   * BOTTOM reserves room below the plot, HADJ moves the baseline down from h, and XOFFSET is the
   * left margin for y labels.
   */
  protected final int BOTTOM = 55;
  protected final int HADJ = 35;
  protected final int XOFFSET = 35;

  protected double MultConst;
  protected double Ymax;
  protected double range;
  protected int w;
  protected int h;
  protected int pinc;
  protected int lastX;
  protected int lastY;
  protected int numTicks;
  protected int ndec;
  protected int hh;
  protected int ndx;
  protected Font font;
  protected String title;
  protected String title2;
  protected double mean;
  protected double sx2p, sp2x;
  protected double sp2y, sy2p;
  protected double step = 1;

}
