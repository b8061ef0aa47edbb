/*
 * Builds a TLS SSLSocketFactory whose server certificate checks come from the injected trust
 * managers.
 */
package app.network.di;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import dagger.internal.Preconditions;

public final class SocketFactoryProvider {
    public static SSLSocketFactory provide(HttpClientFactory factory, TrustManager[] managers) {
        return Preconditions.checkNotNullFromProvides(createSocketFactory(managers));
    }

    private static SSLSocketFactory createSocketFactory(TrustManager[] managers) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers and a null SecureRandom leave both to the platform defaults, so
            // only trust is configured here.
            context.init(null, managers, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // A missing TLS algorithm or a failed init becomes an unchecked exception, so
            // injection fails instead of callers having to handle a checked one.
            throw new IllegalStateException(e);
        }
    }
}
