package app.network.di;

import okhttp3.OkHttpClient;
import app.config5.TechConfig;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.UserAgentInterceptor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import dagger.internal.Preconditions;

public final class ClientBuilderProvider {
    public static OkHttpClient.Builder provide(HttpClientFactory factory, TechConfig techConfig, SSLSocketFactory sslSocketFactory, TrustManager[] trustManagers, HostnameVerifier hostnameVerifier, UserAgentInterceptor userAgentInterceptor, ExceptionWrappingInterceptor exceptionWrappingInterceptor) {
        // Takes the same inputs as ClientOptionsProvider but returns the body-logging builder.
        // Both return OkHttpClient.Builder, so the type won't catch a swap.
        return Preconditions.checkNotNullFromProvides(factory.createBodyLoggingClient(techConfig, sslSocketFactory, trustManagers, hostnameVerifier, userAgentInterceptor, exceptionWrappingInterceptor));
    }
}
