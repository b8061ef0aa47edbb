/*
 * Supplies the HostnameVerifier created by HttpClientFactory.createHostnameVerifier, throwing if
 * it is null.
 */
package app.network.di;

import javax.net.ssl.HostnameVerifier;

import dagger.internal.Preconditions;

public final class HostnameVerifierProvider {
    public static HostnameVerifier provide(HttpClientFactory clientFactory) {
        return Preconditions.checkNotNullFromProvides(clientFactory.createHostnameVerifier());
    }
}
