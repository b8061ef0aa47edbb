package app.res;

/** The text styles that DefaultLegGridStyle names (res/values/styles_flight-home.xml). */
public final class StyleResources {
  public static int title = R.style.title;

  public static int message = R.style.message;
}
