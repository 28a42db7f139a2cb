package RVLS;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class graphUtilities {

  // The value rounded half up to the given number of decimals, written with exactly that many
  // digits after the point and no point for 0 decimals: format(0.1, 2) is "0.10".
  public static String format(double value, int decimals) {
    return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
  }

  // Returns {increment, first label, last label}: a round increment (1, 2 or 5 times a power of
  // ten) giving about n steps over lo..hi, and lo and hi rounded down and up to multiples of it.
  public static double[] intlabels(double lo, double hi, int n) {
    double raw = (hi - lo) / n;
    double power = Math.pow(10, Math.floor(Math.log10(raw)));
    double f = raw / power;
    double inc;
    if (f < 1.5) {
      inc = power;
    }
    else if (f < 3) {
      inc = 2 * power;
    }
    else if (f < 7) {
      inc = 5 * power;
    }
    else {
      inc = 10 * power;
    }
    return new double[] {inc, Math.floor(lo / inc) * inc, Math.ceil(hi / inc) * inc};
  }
}
