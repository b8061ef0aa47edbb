/*
 * Supplies the HttpLoggingInterceptor that HttpClientFactory.createBodyLoggingInterceptor builds
 * from the TechConfig, throwing a NullPointerException if the factory returns null.
 */
package app.network.di;

import app.config5.TechConfig;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;

public final class CertificateProvider {
    public static HttpLoggingInterceptor provide(HttpClientFactory clientFactory, TechConfig techConfig) {
        return Preconditions.checkNotNullFromProvides(clientFactory.createBodyLoggingInterceptor(techConfig));
    }
}
