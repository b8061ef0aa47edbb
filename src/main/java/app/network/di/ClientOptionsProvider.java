/*
 * Supplies an unfinished OkHttpClient.Builder from HttpClientFactory.createHeadersLoggingClient,
 * passing the TechConfig, the three TLS pieces and two interceptors straight through.
 */
package app.network.di;

import okhttp3.OkHttpClient;
import app.config5.TechConfig;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.UserAgentInterceptor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import dagger.internal.Preconditions;

public final class ClientOptionsProvider {
    public static OkHttpClient.Builder provide(HttpClientFactory factory, TechConfig techConfig, SSLSocketFactory sslSocketFactory, TrustManager[] trustManagers, HostnameVerifier hostnameVerifier, UserAgentInterceptor userAgentInterceptor, ExceptionWrappingInterceptor exceptionWrappingInterceptor) {
        // Providers such as ClientProvider and SocketClientProvider take an OkHttpClient.Builder
        // as input and return an OkHttpClient. A null builder throws here.
        return Preconditions.checkNotNullFromProvides(factory.createHeadersLoggingClient(techConfig, sslSocketFactory, trustManagers, hostnameVerifier, userAgentInterceptor, exceptionWrappingInterceptor));
    }
}
