/*
 * Builds the HTTP stack for two Retrofit service interfaces. provideOkHttpClient assembles an
 * OkHttpClient from a supplied builder and interceptors. Both API factories then combine that
 * client with a Moshi converter and the base URL from ServiceUrls. The companion functions keep no
 * state, so the client must be built before either API factory is called with it.
 */
package app.network5

import app.config5.ConfigStrings
import app.config5.TechConfig
import app.network.error.ServiceUrls
import app.network.error.createService
import app.network3.AcceptLanguageInterceptor
import app.network3.ExceptionWrappingInterceptor
import app.network3.RequestBuilderInterceptor
import com.ralvovio.plugins.network.okhttp.PlutoOkhttpInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import lorvato.integration.AcService
import lorvato.integration.FlightDataService

internal interface NetworkModule {

    companion object {

        /**
         * Each call builds a new Retrofit instance from its arguments, reading baseUrl() at that
         * moment.
         */
        fun provideApi(
            backendConfig: ServiceUrls,
            moshiConverterFactory: MoshiConverterFactory,
            okHttpClient: OkHttpClient
        ) = Retrofit
            .Builder()
            .baseUrl(backendConfig.baseUrl())
            .addConverterFactory(moshiConverterFactory)
            .client(okHttpClient)
            .createService<AcService>(ConfigStrings.settingI)

        /**
         * OkHttp runs application interceptors in the order added, so the exception wrapper is
         * outermost and encloses every later interceptor and the network call.
         */
        fun provideOkHttpClient(
            clientBuilder: OkHttpClient.Builder,
            techConfig: TechConfig,
            requestInterceptor: RequestBuilderInterceptor,
            commonHeaderInterceptor: AcceptLanguageInterceptor,
            okHttpExceptionHandlerInterceptor: ExceptionWrappingInterceptor
        ) = clientBuilder
            .addInterceptor(okHttpExceptionHandlerInterceptor)
            .addInterceptor(requestInterceptor)
            .addInterceptor(commonHeaderInterceptor)
            .apply {
                // The Pluto interceptor goes last and is added only when metricsEnabled is true;
                // otherwise this function adds three interceptors.
                if (techConfig.metricsEnabled) {
                    addInterceptor(PlutoOkhttpInterceptor)
                }
            }
            .build()

        /**
         * Uses the same builder steps as provideApi and differs only in the service type and the
         * string passed to createService.
         */
        fun provideFlightDataApi(
            backendConfig: ServiceUrls,
            moshiConverterFactory: MoshiConverterFactory,
            okHttpClient: OkHttpClient
        ) = Retrofit
            .Builder()
            .baseUrl(backendConfig.baseUrl())
            .addConverterFactory(moshiConverterFactory)
            .client(okHttpClient)
            .createService<FlightDataService>("https://inflight-portal.example")
    }
}
