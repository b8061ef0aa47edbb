package app.network.di;

import Fx.A_2;
import app.config5.TechConfig;
import weltevel.AkamaiInterceptor;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.FormContentTypeInterceptor;
import app.network3.UserAgentInterceptor;
import Sx.a_2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import provider.d_2;
import provider.e_2;

public final class SecureClientProvider implements e_2 {
    /**
     * Passes the shared TLS pieces (socket factory, trust managers, hostname verifier) and five
     * interceptors straight to createUdhClient, in the same order.
     */
    public static A_2 provide(HttpClientFactory factory, TechConfig config, SSLSocketFactory sslSocketFactory, TrustManager[] trustManagers, HostnameVerifier verifier, ExceptionWrappingInterceptor exceptionInterceptor, AkamaiInterceptor akamaiInterceptor, a_2 logger, FormContentTypeInterceptor formInterceptor, UserAgentInterceptor userAgentInterceptor) {
        return d_2.d(factory.createUdhClient(config, sslSocketFactory, trustManagers, verifier, exceptionInterceptor, akamaiInterceptor, logger, formInterceptor, userAgentInterceptor));
    }
}
