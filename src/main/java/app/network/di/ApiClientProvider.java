/*
 * Supplies an OkHttpClient from HttpClientFactory.createAuthenticatedClient. It takes no
 * OkHttpClient.Builder. Instead it receives the TechConfig, the three TLS pieces
 * (SSLSocketFactory, TrustManager array and HostnameVerifier), a TokenAuthenticator and eight
 * interceptors, among them ApiKeyInterceptor and SessionInterceptor. It passes all thirteen on in
 * the order received.
 */
package app.network.di;

import okhttp3.OkHttpClient;
import app.config5.TechConfig;
import weltevel.AkamaiInterceptor;
import app.network3.AcceptLanguageInterceptor;
import app.network3.ApiKeyInterceptor;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.RequestBuilderInterceptor;
import app.network3.SessionInterceptor;
import app.network3.TokenAuthenticator;
import app.network3.UserAgentInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import dagger.internal.Preconditions;

public final class ApiClientProvider {
    public static OkHttpClient provide(HttpClientFactory factory, TechConfig config, SSLSocketFactory sslSocketFactory, TrustManager[] trustManagers, HostnameVerifier hostnameVerifier, ExceptionWrappingInterceptor exceptionInterceptor, UserAgentInterceptor userAgentInterceptor, AkamaiInterceptor akamaiInterceptor, HttpLoggingInterceptor loggingInterceptor, TokenAuthenticator tokenAuthenticator, RequestBuilderInterceptor requestBuilderInterceptor, AcceptLanguageInterceptor acceptLanguageInterceptor, ApiKeyInterceptor apiKeyInterceptor, SessionInterceptor sessionInterceptor) {
        // A null client from the factory throws a NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(factory.createAuthenticatedClient(config, sslSocketFactory, trustManagers, hostnameVerifier, exceptionInterceptor, userAgentInterceptor, akamaiInterceptor, loggingInterceptor, tokenAuthenticator, requestBuilderInterceptor, acceptLanguageInterceptor, apiKeyInterceptor, sessionInterceptor));
    }
}
