/*
 * Supplies the platform's default trust managers for the TLS setup.
 */
package app.network.di;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import dagger.internal.Preconditions;

public final class TrustManagersProvider {
    public static TrustManager[] provide(HttpClientFactory httpClientFactory) {
        return Preconditions.checkNotNullFromProvides(platformTrustManagers());
    }

    private static TrustManager[] platformTrustManagers() {
        try {
            // getDefaultAlgorithm uses the platform's configured trust algorithm instead of naming
            // one here.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The cast selects the KeyStore overload of init, since a bare null would be
            // ambiguous. A null KeyStore loads the platform's default trusted certificates.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            // Checked failures become an unchecked IllegalStateException, so injection fails at
            // once.
            throw new IllegalStateException(e);
        }
    }
}
