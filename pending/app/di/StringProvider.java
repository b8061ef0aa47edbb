package app.di;

/**
 * Returns String like StringFromPrefsProvider; this one takes no inputs at all.
 */
public final class StringProvider implements ut.e_2 {
  public static String provide() {
    return ut.d_2.d(WebViewUtils.getDisplayBuild());
  }
}
