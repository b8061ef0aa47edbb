package app.network.di;

import Fx.A_2;
import app.config5.TechConfig;
import weltevel.AkamaiInterceptor;
import app.network3.AcceptLanguageInterceptor;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.RequestBuilderInterceptor;

import provider.d_2;
import provider.e_2;

public final class AnalyticsClientProvider implements e_2 {
    public static A_2 provide(HttpClientFactory factory, A_2.a_2 builder, TechConfig techConfig, AkamaiInterceptor akamaiInterceptor, RequestBuilderInterceptor requestBuilderInterceptor, AcceptLanguageInterceptor acceptLanguageInterceptor, ExceptionWrappingInterceptor exceptionWrappingInterceptor) {
        // Finishes a supplied builder with config and the Akamai, request-builder, language and
        // exception interceptors. It takes no token or session handling.
        return d_2.d(factory.finishClient(builder, techConfig, akamaiInterceptor, requestBuilderInterceptor, acceptLanguageInterceptor, exceptionWrappingInterceptor));
    }
}
