/*
 * Supplies the String returned by WebViewUtils.getDisplayBuild; a null result throws.
 */
package app.di;

public final class StringProvider {
  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(WebViewUtils.getDisplayBuild());
  }
}
