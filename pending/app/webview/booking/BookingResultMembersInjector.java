/*
 * Writes dependencies straight into fields of a BookingResultFragment, one static method per
 * field. Each method only assigns the given reference, with no null check, and a later call for
 * the same field overwrites the earlier value. The fragment lives in another package, so those
 * fields must be public.
 */
package app.webview.booking;

import com.ixlelia.lhgroupapp.booking.result.BookingResultFragment;

import app.config5.GeneralConfig;

import app.webview.JavaScriptInjections;

public final class BookingResultMembersInjector {

  public static void injectWebViewClientUiComponent(BookingResultFragment instance,
                                                    BookingWebPresenter webViewClientUiComponent) {
    instance.webViewClientUiComponent = webViewClientUiComponent;
  }

  public static void injectNavigationHelper(BookingResultFragment instance,
                                            GeneralConfig navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectJavaScriptInjections(BookingResultFragment instance,
                                                JavaScriptInjections javaScriptInjections) {
    instance.javaScriptInjections = javaScriptInjections;
  }

  public static void injectUiComponent(BookingResultFragment instance,
                                       WebViewPresenter uiComponent) {
    instance.uiComponent = uiComponent;
  }
}
