package app.network.di;

import Fx.A_2;
import app.config5.TechConfig;
import weltevel.AkamaiInterceptor;
import provider.d_2;
import provider.e_2;

public final class ClientProvider implements e_2 {
    /**
     * Hands the builder, techConfig and Akamai interceptor unchanged to buildStandardClient.
     */
    public static A_2 provide(HttpClientFactory httpClientFactory, A_2.a_2 okHttpBuilder, TechConfig techConfig, AkamaiInterceptor akamaiInterceptor) {
        return d_2.d(httpClientFactory.buildStandardClient(okHttpBuilder, techConfig, akamaiInterceptor));
    }
}
