/*
 * Supplies an OkHttpClient by handing an injected OkHttpClient.Builder, AppConfig, TechConfig, a
 * TokenAuthenticator and seven interceptors to HttpClientFactory.createAppClient, in the order
 * received.
 */
package app.network.di;

import okhttp3.OkHttpClient;
import app.config5.AppConfig;
import app.config5.TechConfig;
import weltevel.AkamaiInterceptor;
import app.network3.AcceptLanguageInterceptor;
import app.network3.ApiKeyInterceptor;
import app.network3.CacheControlHeaderInterceptor;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.RequestBuilderInterceptor;
import app.network3.SessionInterceptor;
import app.network3.TokenAuthenticator;

import dagger.internal.Preconditions;

public final class UploadClientProvider {
    public static OkHttpClient provide(HttpClientFactory factory, AppConfig appConfig, OkHttpClient.Builder builder, TokenAuthenticator tokenAuthenticator, RequestBuilderInterceptor requestBuilderInterceptor, AcceptLanguageInterceptor acceptLanguageInterceptor, TechConfig techConfig, ExceptionWrappingInterceptor exceptionWrappingInterceptor, AkamaiInterceptor akamaiInterceptor, CacheControlHeaderInterceptor cacheControlHeaderInterceptor, ApiKeyInterceptor apiKeyInterceptor, SessionInterceptor sessionInterceptor) {
        // It is the only provider here that takes an AppConfig or a CacheControlHeaderInterceptor,
        // a type distinct from the CacheControlInterceptor that other clients use. AppConfig goes
        // first, ahead of the builder, and a null client throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(factory.createAppClient(appConfig, builder, tokenAuthenticator, requestBuilderInterceptor, acceptLanguageInterceptor, techConfig, exceptionWrappingInterceptor, akamaiInterceptor, cacheControlHeaderInterceptor, apiKeyInterceptor, sessionInterceptor));
    }
}
