// Stand-in for Visual Numerics' numerical library, which no registry serves: only the member that
// normalTdist calls, handing the work on to Apache Commons Math.
package VisualNumerics.math;

import org.apache.commons.math3.special.Gamma;

public class Sfun {

  public static double gamma(double x) {
    return Gamma.gamma(x);
  }
}
