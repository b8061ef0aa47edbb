/*
 * Feature switch whose isEnabled always returns true, with no condition.
 */
package flightstatus.search;

public final class FlightStatusFeatures {
  public static boolean isEnabled() {
    return true;
  }
}
