package app.network.di;

import Fx.A_2;
import app.config5.TechConfig;
import weltevel.AkamaiInterceptor;
import app.network3.AcceptLanguageInterceptor;
import app.network3.CacheControlInterceptor;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.SessionInterceptor;
import app.network3.TokenAuthenticator;
import app.network3.TokenInterceptor;
import app.network3.UserAgentInterceptor;
import Sx.a_2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import provider.d_2;
import provider.e_2;

public final class StreamClientProvider implements e_2 {
    /**
     * Takes both TokenAuthenticator and TokenInterceptor, plus the session interceptor. The
     * exception wrapper comes last in the argument list, matching createRefreshingClient.
     */
    public static A_2 provide(HttpClientFactory httpClientFactory, TechConfig techConfig, SSLSocketFactory sslSocketFactory, TrustManager[] trustManagers, HostnameVerifier hostnameVerifier, UserAgentInterceptor userAgentInterceptor, AkamaiInterceptor akamaiInterceptor, a_2 httpLoggingInterceptor, CacheControlInterceptor cacheControlInterceptor, AcceptLanguageInterceptor acceptLanguageInterceptor, TokenAuthenticator tokenAuthenticator, SessionInterceptor sessionInterceptor, TokenInterceptor tokenInterceptor, ExceptionWrappingInterceptor exceptionWrappingInterceptor) {
        return d_2.d(httpClientFactory.createRefreshingClient(techConfig, sslSocketFactory, trustManagers, hostnameVerifier, userAgentInterceptor, akamaiInterceptor, httpLoggingInterceptor, cacheControlInterceptor, acceptLanguageInterceptor, tokenAuthenticator, sessionInterceptor, tokenInterceptor, exceptionWrappingInterceptor));
    }
}
