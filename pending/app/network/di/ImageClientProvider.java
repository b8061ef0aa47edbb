package app.network.di;

import Fx.A_2;
import app.config5.TechConfig;
import weltevel.AkamaiInterceptor;
import app.network3.AcceptLanguageInterceptor;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.RequestHeaderInterceptor;
import app.network3.TokenInterceptor;
import app.network3.UserAgentInterceptor;
import Sx.a_2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import provider.d_2;
import provider.e_2;

public final class ImageClientProvider implements e_2 {
    /**
     * Token-intercepted like the download client, but it adds RequestHeaderInterceptor and has no
     * cache-control interceptor. Everything is passed through to createDPopClient.
     */
    public static A_2 provide(HttpClientFactory factory, TechConfig config, SSLSocketFactory sslSocketFactory, TrustManager[] trustManagers, HostnameVerifier hostnameVerifier, ExceptionWrappingInterceptor exceptionInterceptor, AkamaiInterceptor akamaiInterceptor, a_2 logger, UserAgentInterceptor userAgentInterceptor, AcceptLanguageInterceptor languageInterceptor, TokenInterceptor tokenInterceptor, RequestHeaderInterceptor headerInterceptor) {
        return d_2.d(factory.createDPopClient(config, sslSocketFactory, trustManagers, hostnameVerifier, exceptionInterceptor, akamaiInterceptor, logger, userAgentInterceptor, languageInterceptor, tokenInterceptor, headerInterceptor));
    }
}
