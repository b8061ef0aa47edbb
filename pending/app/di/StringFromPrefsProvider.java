package app.di;

import app.staticpages.BasePageConfig;

/**
 * Returns String like StringProvider; this one reads from the given page config.
 */
public final class StringFromPrefsProvider implements ut.e_2 {
  public static String provide(BasePageConfig pageConfig) {
    return ut.d_2.d(WebViewUtils.getWebViewConfigValue(pageConfig));
  }
}
