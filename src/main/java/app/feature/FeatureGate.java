/*
 * Reports a feature switch whose isEnabled always returns true.
 */
package app.feature;

public final class FeatureGate {

  public static boolean isEnabled() {
    return true;
  }
}
