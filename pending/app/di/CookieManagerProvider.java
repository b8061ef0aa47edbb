package app.di;

import android.webkit.CookieManager;

/**
 * CookieManager comes from SystemServices and takes no arguments here.
 */
public final class CookieManagerProvider implements ut.e_2 {
  public static CookieManager provide() {
    return ut.d_2.d(SystemServices.getCookieManager());
  }
}
