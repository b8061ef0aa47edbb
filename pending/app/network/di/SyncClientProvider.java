package app.network.di;

import Fx.A_2;
import app.config5.TechConfig;
import app.network3.AcceptLanguageInterceptor;
import app.network3.CacheControlInterceptor;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.RequestBuilderInterceptor;
import app.network3.SessionInterceptor;
import app.network3.TokenAuthenticator;
import app.network3.UserAgentInterceptor;
import Sx.a_2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import provider.d_2;
import provider.e_2;

public final class SyncClientProvider implements e_2 {
    /**
     * Like the authenticated client, but with no Akamai or API-key interceptor and with a
     * cache-control interceptor added. All twelve arguments go to createAccessTokenClient in the
     * same order.
     */
    public static A_2 provide(HttpClientFactory factory, TechConfig techConfig, SSLSocketFactory sslSocketFactory, TrustManager[] trustManagers, HostnameVerifier hostnameVerifier, ExceptionWrappingInterceptor exceptionWrappingInterceptor, UserAgentInterceptor userAgentInterceptor, a_2 httpLoggingInterceptor, TokenAuthenticator tokenAuthenticator, RequestBuilderInterceptor requestBuilderInterceptor, AcceptLanguageInterceptor acceptLanguageInterceptor, CacheControlInterceptor cacheControlInterceptor, SessionInterceptor sessionInterceptor) {
        return d_2.d(factory.createAccessTokenClient(techConfig, sslSocketFactory, trustManagers, hostnameVerifier, exceptionWrappingInterceptor, userAgentInterceptor, httpLoggingInterceptor, tokenAuthenticator, requestBuilderInterceptor, acceptLanguageInterceptor, cacheControlInterceptor, sessionInterceptor));
    }
}
