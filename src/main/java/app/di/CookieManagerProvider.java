/*
 * Supplies the WebView CookieManager obtained through SystemServices; a null result throws an
 * exception.
 */
package app.di;

import android.webkit.CookieManager;

public final class CookieManagerProvider {
  public static CookieManager provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SystemServices.getCookieManager());
  }
}
