/*
 * Supplies an OkHttpClient from HttpClientFactory.createRefreshingClient. It takes no
 * OkHttpClient.Builder. Instead it receives the TechConfig, the three TLS pieces, a
 * TokenAuthenticator and eight interceptors, among them SessionInterceptor, TokenInterceptor and
 * CacheControlInterceptor, and passes all thirteen on in the order received.
 */
package app.network.di;

import okhttp3.OkHttpClient;
import app.config5.TechConfig;
import weltevel.AkamaiInterceptor;
import app.network3.AcceptLanguageInterceptor;
import app.network3.CacheControlInterceptor;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.SessionInterceptor;
import app.network3.TokenAuthenticator;
import app.network3.TokenInterceptor;
import app.network3.UserAgentInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import dagger.internal.Preconditions;

public final class StreamClientProvider {
    public static OkHttpClient provide(HttpClientFactory httpClientFactory, TechConfig techConfig, SSLSocketFactory sslSocketFactory, TrustManager[] trustManagers, HostnameVerifier hostnameVerifier, UserAgentInterceptor userAgentInterceptor, AkamaiInterceptor akamaiInterceptor, HttpLoggingInterceptor httpLoggingInterceptor, CacheControlInterceptor cacheControlInterceptor, AcceptLanguageInterceptor acceptLanguageInterceptor, TokenAuthenticator tokenAuthenticator, SessionInterceptor sessionInterceptor, TokenInterceptor tokenInterceptor, ExceptionWrappingInterceptor exceptionWrappingInterceptor) {
        // It is the only client provider here that receives both a TokenAuthenticator and a
        // TokenInterceptor, and ExceptionWrappingInterceptor comes last in this call. A null
        // client from the factory throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(httpClientFactory.createRefreshingClient(techConfig, sslSocketFactory, trustManagers, hostnameVerifier, userAgentInterceptor, akamaiInterceptor, httpLoggingInterceptor, cacheControlInterceptor, acceptLanguageInterceptor, tokenAuthenticator, sessionInterceptor, tokenInterceptor, exceptionWrappingInterceptor));
    }
}
