/*
 * Supplies a UUID from WebViewUtils.createRandomUuid, rejecting a null result with an exception.
 */
package app.di;

import java.util.UUID;

public final class UuidProvider {
  public static UUID provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(WebViewUtils.createRandomUuid());
  }
}
