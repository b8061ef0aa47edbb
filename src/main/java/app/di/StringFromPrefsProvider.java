/*
 * Supplies a String read by WebViewUtils.getWebViewConfigValue from the given BasePageConfig; null
 * throws.
 */
package app.di;

import app.staticpages.BasePageConfig;

public final class StringFromPrefsProvider {
  public static String provide(BasePageConfig pageConfig) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(WebViewUtils.getWebViewConfigValue(pageConfig));
  }
}
