package app.di;

import java.util.UUID;

/**
 * Takes no inputs; the value comes entirely from WebViewUtils.createRandomUuid.
 */
public final class UuidProvider implements ut.e_2 {
  public static UUID provide() {
    return ut.d_2.d(WebViewUtils.createRandomUuid());
  }
}
