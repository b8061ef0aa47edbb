/*
 * Supplies an OkHttpClient by handing an injected OkHttpClient.Builder, the TechConfig and four
 * interceptors to HttpClientFactory.createRequestClient, in the order received.
 */
package app.network.di;

import okhttp3.OkHttpClient;
import app.config5.TechConfig;
import weltevel.AkamaiInterceptor;
import app.network3.AcceptLanguageInterceptor;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.RequestBuilderInterceptor;

import dagger.internal.Preconditions;

public final class AnalyticsClientProvider {
    public static OkHttpClient provide(HttpClientFactory factory, OkHttpClient.Builder builder, TechConfig techConfig, AkamaiInterceptor akamaiInterceptor, RequestBuilderInterceptor requestBuilderInterceptor, AcceptLanguageInterceptor acceptLanguageInterceptor, ExceptionWrappingInterceptor exceptionWrappingInterceptor) {
        // checkNotNullFromProvides throws a NullPointerException when the factory returns null, so
        // a missing client fails at injection rather than on first use.
        return Preconditions.checkNotNullFromProvides(factory.createRequestClient(builder, techConfig, akamaiInterceptor, requestBuilderInterceptor, acceptLanguageInterceptor, exceptionWrappingInterceptor));
    }
}
