package app.network.di;

import javax.net.ssl.HostnameVerifier;

import provider.d_2;
import provider.e_2;

public final class HostnameVerifierProvider implements e_2 {
    public static HostnameVerifier provide(HttpClientFactory clientFactory) {
        // The verifier comes from the factory and is shared by every client that takes one.
        return d_2.d(clientFactory.createHostnameVerifier());
    }
}
