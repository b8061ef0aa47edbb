package app.navigation4;

// String resource ids of the web view pages (holder: public static, not final, as the app's other holders).
public final class StringIdConstants {
  private StringIdConstants() {}
  public static int webview_url_path = com.ixlelia.lhgroupapp.R.string.webview_url_path;
  public static int dataProtectionTitle = com.ixlelia.lhgroupapp.R.string.dataProtectionTitle;
  public static int legalPageDescription = com.ixlelia.lhgroupapp.R.string.legalPageDescription;
  public static int moreInfoDescription = com.ixlelia.lhgroupapp.R.string.moreInfoDescription;
  public static int moreInfoTitle = com.ixlelia.lhgroupapp.R.string.moreInfoTitle;
  public static int termsConditionsTitle = com.ixlelia.lhgroupapp.R.string.termsConditionsTitle;
}
