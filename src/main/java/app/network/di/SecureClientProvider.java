/*
 * Supplies an OkHttpClient from HttpClientFactory.createUdhClient, given the TechConfig, the three
 * TLS pieces and five interceptors.
 */
package app.network.di;

import okhttp3.OkHttpClient;
import app.config5.TechConfig;
import weltevel.AkamaiInterceptor;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.FormContentTypeInterceptor;
import app.network3.UserAgentInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import dagger.internal.Preconditions;

public final class SecureClientProvider {
    public static OkHttpClient provide(HttpClientFactory factory, TechConfig config, SSLSocketFactory sslSocketFactory, TrustManager[] trustManagers, HostnameVerifier verifier, ExceptionWrappingInterceptor exceptionInterceptor, AkamaiInterceptor akamaiInterceptor, HttpLoggingInterceptor logger, FormContentTypeInterceptor formInterceptor, UserAgentInterceptor userAgentInterceptor) {
        // Among these providers it is the only one that takes a FormContentTypeInterceptor, and it
        // passes no TokenAuthenticator or TokenInterceptor. All nine arguments go through in the
        // order received, and a null client throws.
        return Preconditions.checkNotNullFromProvides(factory.createUdhClient(config, sslSocketFactory, trustManagers, verifier, exceptionInterceptor, akamaiInterceptor, logger, formInterceptor, userAgentInterceptor));
    }
}
