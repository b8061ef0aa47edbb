/*
 * Supplies an OkHttpClient by handing an injected OkHttpClient.Builder, a TokenAuthenticator, the
 * TechConfig and five interceptors to HttpClientFactory.createSimpleClient.
 */
package app.network.di;

import okhttp3.OkHttpClient;
import app.config5.TechConfig;
import weltevel.AkamaiInterceptor;
import app.network3.AcceptLanguageInterceptor;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.RequestBuilderInterceptor;
import app.network3.TokenAuthenticator;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Preconditions;

public final class SocketClientProvider {
    public static OkHttpClient provide(HttpClientFactory clientFactory, OkHttpClient.Builder builder, TokenAuthenticator tokenAuthenticator, ExceptionWrappingInterceptor exceptionWrappingInterceptor, RequestBuilderInterceptor requestBuilderInterceptor, AcceptLanguageInterceptor acceptLanguageInterceptor, TechConfig techConfig, AkamaiInterceptor akamaiInterceptor, HttpLoggingInterceptor httpLoggingInterceptor) {
        // The factory takes TechConfig among the interceptors rather than beside the builder, as
        // it is in ClientProvider. Arguments pass in the order received, and a null client throws
        // a NullPointerException.
        return Preconditions.checkNotNullFromProvides(clientFactory.createSimpleClient(builder, tokenAuthenticator, exceptionWrappingInterceptor, requestBuilderInterceptor, acceptLanguageInterceptor, techConfig, akamaiInterceptor, httpLoggingInterceptor));
    }
}
