package app.res;

/** Test tag ids of the trips tab's upcoming flights list (app.allflights.UpcomingFlightsList). */
public final class TestTags {
  public static int ADD_FLIGHT_BUTTON = R.id.ADD_FLIGHT_BUTTON;
  public static int ADVERTISING_OFFER_BOX = R.id.ADVERTISING_OFFER_BOX;
}
