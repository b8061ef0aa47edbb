package app.network.di;

import Fx.A_2;
import app.config5.TechConfig;
import weltevel.AkamaiInterceptor;
import app.network3.AcceptLanguageInterceptor;
import app.network3.CacheControlInterceptor;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.TokenInterceptor;
import app.network3.UserAgentInterceptor;
import Sx.a_2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import provider.d_2;
import provider.e_2;

public final class DownloadClientProvider implements e_2 {
    /**
     * Authenticates with TokenInterceptor alone; there is no TokenAuthenticator or session
     * interceptor here. Arguments go to createOneIdInfoClient in the order given.
     */
    public static A_2 provide(HttpClientFactory factory, TechConfig techConfig, SSLSocketFactory sslSocketFactory, TrustManager[] trustManagers, HostnameVerifier hostnameVerifier, ExceptionWrappingInterceptor exceptionWrappingInterceptor, AkamaiInterceptor akamaiInterceptor, a_2 httpLoggingInterceptor, UserAgentInterceptor userAgentInterceptor, CacheControlInterceptor cacheControlInterceptor, AcceptLanguageInterceptor acceptLanguageInterceptor, TokenInterceptor tokenInterceptor) {
        return d_2.d(factory.createOneIdInfoClient(techConfig, sslSocketFactory, trustManagers, hostnameVerifier, exceptionWrappingInterceptor, akamaiInterceptor, httpLoggingInterceptor, userAgentInterceptor, cacheControlInterceptor, acceptLanguageInterceptor, tokenInterceptor));
    }
}
