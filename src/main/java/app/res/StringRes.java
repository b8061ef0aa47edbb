/*
 * Static int fields, each set from the generated R string id when the class loads, so readers
 * reach these texts without importing R.
 */
package app.res;

import com.ixlelia.lhgroupapp.R;

/** String ids of the trips tab's empty state (app.flights.recent.NoRecentFlights). */
public final class StringRes {
  public static int noRecentFlightsTitle = R.string.noRecentFlightsTitle;
  public static int noRecentFlightsMessage = R.string.noRecentFlightsMessage;
  public static int noRecentFlightsMessageLoggedIn = R.string.noRecentFlightsMessageLoggedIn;
  public static int noRecentFlightsListItems = R.string.noRecentFlightsListItems;
  /**
   * Ids only; turning one into text needs a Resources lookup by the caller.
   */
  public static int loginButton = R.string.loginButton;
  public static int registerButton = R.string.registerButton;
}
