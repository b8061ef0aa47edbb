/*
 * Supplies an OkHttpClient from HttpClientFactory.createOneIdInfoClient. It takes no
 * OkHttpClient.Builder. Instead it receives the TechConfig, the three TLS pieces and seven
 * interceptors, among them CacheControlInterceptor and TokenInterceptor, and passes all eleven on
 * in the order received.
 */
package app.network.di;

import okhttp3.OkHttpClient;
import app.config5.TechConfig;
import weltevel.AkamaiInterceptor;
import app.network3.AcceptLanguageInterceptor;
import app.network3.CacheControlInterceptor;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.TokenInterceptor;
import app.network3.UserAgentInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import dagger.internal.Preconditions;

public final class DownloadClientProvider {
    public static OkHttpClient provide(HttpClientFactory factory, TechConfig techConfig, SSLSocketFactory sslSocketFactory, TrustManager[] trustManagers, HostnameVerifier hostnameVerifier, ExceptionWrappingInterceptor exceptionWrappingInterceptor, AkamaiInterceptor akamaiInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, UserAgentInterceptor userAgentInterceptor, CacheControlInterceptor cacheControlInterceptor, AcceptLanguageInterceptor acceptLanguageInterceptor, TokenInterceptor tokenInterceptor) {
        // Unlike ApiClientProvider and SyncClientProvider, this one passes no TokenAuthenticator.
        // A null client from the factory throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(factory.createOneIdInfoClient(techConfig, sslSocketFactory, trustManagers, hostnameVerifier, exceptionWrappingInterceptor, akamaiInterceptor, httpLoggingInterceptor, userAgentInterceptor, cacheControlInterceptor, acceptLanguageInterceptor, tokenInterceptor));
    }
}
