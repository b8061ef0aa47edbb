package app.network.di;

import app.config5.TechConfig;
import Sx.a_2;
import provider.d_2;
import provider.e_2;

public final class CertificateProvider implements e_2 {
    public static a_2 provide(HttpClientFactory clientFactory, TechConfig techConfig) {
        // The interceptor is configured from techConfig by createBodyLoggingInterceptor.
        return d_2.d(clientFactory.createBodyLoggingInterceptor(techConfig));
    }
}
