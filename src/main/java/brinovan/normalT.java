/*
 * Plots a standard normal curve and a t curve on one normalTdist canvas, with a scrollbar choosing
 * the t degrees of freedom and a button toggling a zoomed vertical scale. jbInit places every
 * component at fixed pixel positions and configures the canvas. The two listener methods then push
 * new values into that canvas, which redraws itself. When run through main, a Frame hosts the
 * applet and getParameter reads system properties.
 */
package brinovan;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class normalT extends Applet {
  private boolean isStandalone = false;
  private Label label2 = new Label();
  private TextField textField2 = new TextField();
  private Label label3 = new Label();
  private Label label4 = new Label();
  private Label label5 = new Label();
  private Label label6 = new Label();
  private Label label7 = new Label();
  private TextField textField3 = new TextField();
  normalTdist normalTdist1;
  /**
   * Value 3, visible amount 1, minimum 3, maximum 51; AWT limits the value to maximum minus
   * visible amount, so df runs from 3 to 50, as label1 and label7 show.
   */
  private Scrollbar scrollbar1 = new Scrollbar(Scrollbar.HORIZONTAL, 3, 1, 3, 51);
  private Button button1 = new Button();
  private Label label1 = new Label();

  //Get a parameter value
  public String getParameter(String key, String def) {
    // Without an applet host there are no applet parameters, so standalone mode uses system
    // properties; otherwise a missing applet parameter yields def.
    return isStandalone ? System.getProperty(key, def) :
        (getParameter(key) != null ? getParameter(key) : def);
  }

  //Construct the applet
  public normalT() {
  }

  //Initialize the applet
  public void init() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception {
    this.setBackground(Color.white);
    this.setSize(400, 400);
    this.setFont(new Font("TimesRoman", Font.PLAIN, 11));
    this.setLayout(null);
    label2.setText("df:");
    label2.setBounds(new Rectangle(30, 325, 20, 20));
    scrollbar1.setBounds(new Rectangle(50, 325, 320, 20));
    scrollbar1.addAdjustmentListener(new java.awt.event.AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent e) {
        scrollbar1_adjustmentValueChanged(e);
      }
    });
    label7.setAlignment(Label.RIGHT);
    label7.setText("50");
    label7.setBounds(new Rectangle(320, 309, 40, 16));
    label3.setForeground(Color.red);
    label3.setText("------");
    label3.setBounds(new Rectangle(60, 350, 50, 20));
    label4.setText("Normal distribution with mean=0.0, sd=1.0");
    label4.setBounds(new Rectangle(110, 350, 280, 20));
    label5.setForeground(Color.blue);
    label5.setText("------");
    label5.setBounds(new Rectangle(60, 370, 50, 20));
    label6.setText("t distribution with df=3");
    label6.setBounds(new Rectangle(110, 370, 280, 20));
    button1.setLabel("Zoom In");
    button1.setBounds(new Rectangle(136, 300, 135, 20));
    button1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        button1_actionPerformed(e);
      }
    });
    label1.setText("3");
    label1.setBounds(new Rectangle(57, 309, 40, 16));
    this.add(textField3, null);
    this.add(label2, null);
    this.add(label3, null);
    this.add(label4, null);
    this.add(label5, null);
    this.add(label6, null);
    normalTdist1 = new normalTdist();
    normalTdist1.setBounds(10, 10, 380, 280);
    this.add(normalTdist1);
    this.add(scrollbar1, null);
    this.add(button1, null);
    this.add(label7, null);
    this.add(label1, null);
    normalTdist1.setTitle("Compare normal distribution and t distribution");

    // A fixed top of .42 keeps both peaks visible: the normal peak is about .399 and the t peak
    // for df 3 is lower, about .368.
    normalTdist1.setYmax(.42);

    // False stops this call from repainting; with autoSetLimits still true it sets the limits to 0
    // plus or minus 4, which setLimits below widens to -8..8, repainting because its last argument
    // turns auto-repaint back on.
    normalTdist1.setMeanDf(0, 3, false);

    normalTdist1.setLimits( -8, 8, 16, true);

  }
  //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }
  //Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }

  //Main method: does the applet host's part
  public static void main(String[] args) {
    normalT applet = new normalT();
    applet.isStandalone = true;
    Frame frame = new Frame("normalT");
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    applet.init();
    applet.start();
    frame.add(applet);
    frame.pack();
    frame.setVisible(true);
  }

  void scrollbar1_adjustmentValueChanged(AdjustmentEvent e) {
    // Turning off automatic limits first keeps the -8..8 axis; otherwise setDf's paramChange would
    // reset it to mean plus or minus 4 sd, that is -4..4, cutting off the heavier t tails.
    normalTdist1.autoSetLimits = false;
    int df = scrollbar1.getValue();
    label6.setText("t distribution with df=" + df);
    normalTdist1.setDf(df);
  }

  void button1_actionPerformed(ActionEvent e) {
    // The button label doubles as the zoom state; at .1 the tails are magnified and the canvas
    // omits curve segments that would rise above its top margin.
    if ( button1.getLabel().equals("Zoom In")) {
      normalTdist1.setYmax(.1);
      button1.setLabel("See whole image");
    }
    else {
      normalTdist1.setYmax(.42);
      button1.setLabel("Zoom In");
    }
  }
}
