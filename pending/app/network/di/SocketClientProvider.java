package app.network.di;

import Fx.A_2;
import app.config5.TechConfig;
import weltevel.AkamaiInterceptor;
import app.network3.AcceptLanguageInterceptor;
import app.network3.ExceptionWrappingInterceptor;
import app.network3.RequestBuilderInterceptor;
import app.network3.TokenAuthenticator;
import Sx.a_2;

import provider.d_2;
import provider.e_2;

public final class SocketClientProvider implements e_2 {
    /**
     * Builds on a supplied builder, so no TLS pieces are passed here. Note that the builder comes
     * first in createSimpleClient's argument list.
     */
    public static A_2 provide(HttpClientFactory clientFactory, A_2.a_2 builder, TokenAuthenticator tokenAuthenticator, ExceptionWrappingInterceptor exceptionWrappingInterceptor, RequestBuilderInterceptor requestBuilderInterceptor, AcceptLanguageInterceptor acceptLanguageInterceptor, TechConfig techConfig, AkamaiInterceptor akamaiInterceptor, a_2 httpLoggingInterceptor) {
        return d_2.d(clientFactory.createSimpleClient(builder, tokenAuthenticator, exceptionWrappingInterceptor, requestBuilderInterceptor, acceptLanguageInterceptor, techConfig, akamaiInterceptor, httpLoggingInterceptor));
    }
}
