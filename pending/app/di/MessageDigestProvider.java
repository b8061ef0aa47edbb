package app.di;

import java.security.MessageDigest;

/**
 * A MessageDigest keeps state between updates, so one instance should not serve several threads.
 */
public final class MessageDigestProvider implements ut.e_2 {
  public static MessageDigest provide() {
    return ut.d_2.d(SystemServices.getMessageDigest());
  }
}
