/*
 * Supplies an OkHttpClient by passing an injected OkHttpClient.Builder, the TechConfig and an
 * AkamaiInterceptor to buildStandardClient, rejecting a null result with a NullPointerException.
 */
package app.network.di;

import okhttp3.OkHttpClient;
import app.config5.TechConfig;
import weltevel.AkamaiInterceptor;
import dagger.internal.Preconditions;

public final class ClientProvider {
    public static OkHttpClient provide(HttpClientFactory httpClientFactory, OkHttpClient.Builder okHttpBuilder, TechConfig techConfig, AkamaiInterceptor akamaiInterceptor) {
        return Preconditions.checkNotNullFromProvides(httpClientFactory.buildStandardClient(okHttpBuilder, techConfig, akamaiInterceptor));
    }
}
