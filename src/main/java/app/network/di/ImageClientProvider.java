/*
 * Supplies an OkHttpClient from HttpClientFactory.createDPopClient, given the TechConfig, the
 * three TLS pieces and seven interceptors, including TokenInterceptor and
 * RequestHeaderInterceptor.
 */
package app.network.di;

import okhttp3.OkHttpClient;
import app.config5.TechConfig;
import weltevel.AkamaiInterceptor;
import app.network3.AcceptLanguageInterceptor;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.RequestHeaderInterceptor;
import app.network3.TokenInterceptor;
import app.network3.UserAgentInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import dagger.internal.Preconditions;

public final class ImageClientProvider {
    public static OkHttpClient provide(HttpClientFactory factory, TechConfig config, SSLSocketFactory sslSocketFactory, TrustManager[] trustManagers, HostnameVerifier hostnameVerifier, ExceptionWrappingInterceptor exceptionInterceptor, AkamaiInterceptor akamaiInterceptor, HttpLoggingInterceptor logger, UserAgentInterceptor userAgentInterceptor, AcceptLanguageInterceptor languageInterceptor, TokenInterceptor tokenInterceptor, RequestHeaderInterceptor headerInterceptor) {
        // The arguments go through in the order received, even where parameter names such as
        // logger, languageInterceptor and headerInterceptor differ from those in sibling
        // providers. No TokenAuthenticator is passed, and a null client throws a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(factory.createDPopClient(config, sslSocketFactory, trustManagers, hostnameVerifier, exceptionInterceptor, akamaiInterceptor, logger, userAgentInterceptor, languageInterceptor, tokenInterceptor, headerInterceptor));
    }
}
