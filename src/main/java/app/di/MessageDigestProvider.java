/*
 * Supplies the MessageDigest from SystemServices.getSha256Digest, throwing if it returns null.
 */
package app.di;

import java.security.MessageDigest;

public final class MessageDigestProvider {
  public static MessageDigest provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SystemServices.getSha256Digest());
  }
}
