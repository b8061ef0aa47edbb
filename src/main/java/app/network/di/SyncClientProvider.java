/*
 * Supplies an OkHttpClient from HttpClientFactory.createAccessTokenClient, given the TechConfig,
 * the three TLS pieces, a TokenAuthenticator and seven interceptors, all passed on in the order
 * received.
 */
package app.network.di;

import okhttp3.OkHttpClient;
import app.config5.TechConfig;
import app.network3.AcceptLanguageInterceptor;
import app.network3.CacheControlInterceptor;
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

public final class SyncClientProvider {
    public static OkHttpClient provide(HttpClientFactory factory, TechConfig techConfig, SSLSocketFactory sslSocketFactory, TrustManager[] trustManagers, HostnameVerifier hostnameVerifier, ExceptionWrappingInterceptor exceptionWrappingInterceptor, UserAgentInterceptor userAgentInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, TokenAuthenticator tokenAuthenticator, RequestBuilderInterceptor requestBuilderInterceptor, AcceptLanguageInterceptor acceptLanguageInterceptor, CacheControlInterceptor cacheControlInterceptor, SessionInterceptor sessionInterceptor) {
        // Compared with ApiClientProvider, it has no AkamaiInterceptor or ApiKeyInterceptor and
        // adds a CacheControlInterceptor; its other inputs match. checkNotNullFromProvides turns a
        // null client into a NullPointerException at injection.
        return Preconditions.checkNotNullFromProvides(factory.createAccessTokenClient(techConfig, sslSocketFactory, trustManagers, hostnameVerifier, exceptionWrappingInterceptor, userAgentInterceptor, httpLoggingInterceptor, tokenAuthenticator, requestBuilderInterceptor, acceptLanguageInterceptor, cacheControlInterceptor, sessionInterceptor));
    }
}
