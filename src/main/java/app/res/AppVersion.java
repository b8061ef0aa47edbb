package app.res;

/** Text appearances of the remove-booking confirmation (res/values/styles_trips.xml). */
public final class AppVersion {
  public static int messageTextAppearance = R.style.removePnrMessageTextAppearance;
  public static int messageBoldTextAppearance = R.style.removePnrMessageBoldTextAppearance;
  public static int routeTextAppearance = R.style.removePnrRouteTextAppearance;
}
