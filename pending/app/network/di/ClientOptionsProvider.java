package app.network.di;

import Fx.A_2;
import app.config5.TechConfig;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.UserAgentInterceptor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import provider.d_2;
import provider.e_2;

public final class ClientOptionsProvider implements e_2 {
    public static A_2.a_2 provide(HttpClientFactory factory, TechConfig techConfig, SSLSocketFactory sslSocketFactory, TrustManager[] trustManagers, HostnameVerifier hostnameVerifier, UserAgentInterceptor userAgentInterceptor, ExceptionWrappingInterceptor exceptionWrappingInterceptor) {
        // Takes the same inputs as ClientBuilderProvider but returns the headers-logging builder,
        // whose type is identical.
        return d_2.d(factory.createHeadersLoggingBuilder(techConfig, sslSocketFactory, trustManagers, hostnameVerifier, userAgentInterceptor, exceptionWrappingInterceptor));
    }
}
