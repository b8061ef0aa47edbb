package app.network.di;

import Fx.A_2;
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

import provider.d_2;
import provider.e_2;

public final class UploadClientProvider implements e_2 {
    /**
     * Starts from an existing builder, so it takes no socket factory, trust managers or hostname
     * verifier. It also carries no user-agent or logging interceptor. Unlike the other clients, it
     * uses AppConfig as well as TechConfig.
     */
    public static A_2 provide(HttpClientFactory factory, AppConfig appConfig, A_2.a_2 builder, TokenAuthenticator tokenAuthenticator, RequestBuilderInterceptor requestBuilderInterceptor, AcceptLanguageInterceptor acceptLanguageInterceptor, TechConfig techConfig, ExceptionWrappingInterceptor exceptionWrappingInterceptor, AkamaiInterceptor akamaiInterceptor, CacheControlHeaderInterceptor cacheControlHeaderInterceptor, ApiKeyInterceptor apiKeyInterceptor, SessionInterceptor sessionInterceptor) {
        return d_2.d(factory.createAppClient(appConfig, builder, tokenAuthenticator, requestBuilderInterceptor, acceptLanguageInterceptor, techConfig, exceptionWrappingInterceptor, akamaiInterceptor, cacheControlHeaderInterceptor, apiKeyInterceptor, sessionInterceptor));
    }
}
