/*
 * Feature switch whose isEnabled always returns true, with nothing configurable.
 */
package zalreren;

public final class InjectableFeatures {
  public static boolean isEnabled() {
    return true;
  }
}
