package app.res;

/** Text appearances of styled dialog texts (res/values/styles_trips.xml). */
public final class AppVersion {
  public static int spinner_text_collapsed = R.style.spinner_text_collapsed;
  public static int spinner_text_expanded = R.style.spinner_text_expanded;
  public static int messageTextAppearance = R.style.removePnrMessageTextAppearance;
  public static int messageBoldTextAppearance = R.style.removePnrMessageBoldTextAppearance;
  public static int routeTextAppearance = R.style.removePnrRouteTextAppearance;
  // The span styles of app.textlink.spans (SpannableText): plain text, bold text and the newline.
  public static int BASE_STYLE = R.style.spanBaseTextAppearance;
  public static int DEFAULT_STYLE = R.style.spanBoldTextAppearance;
  public static int NEWLINE_STYLE = R.style.spanNewlineTextAppearance;
  // The irregularity page's more-info title (app.helpscreen.IrregularUiMapper).
  public static int moreInfoTitleStyle = R.style.moreInfoTitleStyle;
}
