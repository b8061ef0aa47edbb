/*
 * Creates Retrofit service interfaces for PNR verification and for logout and tokens. The PNR
 * verification API reuses a builder passed in and targets the bisUrl address. The other four each
 * assemble a new builder from the same OkHttp client, Moshi converter and error-handling call
 * adapter, and they target the OneIdConfig base URL, so they differ only in the interface they
 * return.
 */
package service

import account.logout.LogoutApi
import app.auth.oneid.OneIdConfig
import app.auth.pnr.PnrVerificationApi
import app.network.error.ErrorHandlingCallAdapterFactory
import app.network.error.ServiceUrls
import app.network.error.createService
import app.tokenexchange.TokenExchangeApi
import auth.api.RefreshTokenApi
import auth.api.UdhTokenApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class NetworkServiceModule {

    /**
     * The builder arrives already set up. This method adds only the base URL and the interface, so
     * the client, converters and adapters come from the code that built it.
     */
    fun providePnrVerificationApi(
            retrofitBuilder: Retrofit.Builder,
            backendConfig: ServiceUrls
    ): PnrVerificationApi {
        return retrofitBuilder.createService(backendConfig.bisUrl(), PnrVerificationApi::class.java)
    }

    fun provideLogoutApi(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory,
            oneIdConfig: OneIdConfig
    ): LogoutApi {
        // A fresh builder per call means adding the adapter here never changes the shared builder
        // used for PNR verification.
        return Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(moshiConverterFactory)
                .addCallAdapterFactory(rxJava3CallAdapterFactory)
                .createService(oneIdConfig.baseUrl, LogoutApi::class.java)
    }

    /**
     * Same setup as provideLogoutApi; only the service interface differs.
     */
    fun provideRefreshTokenApi(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory,
            oneIdConfig: OneIdConfig
    ): RefreshTokenApi {
        return Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(moshiConverterFactory)
                .addCallAdapterFactory(rxJava3CallAdapterFactory)
                .createService(oneIdConfig.baseUrl, auth.api.RefreshTokenApi::class.java)
    }


    /**
     * Uses the same client, converter, call adapter and base URL as the logout and refresh-token
     * services.
     */
    fun provideTokenExchangeApi(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory,
            oneIdConfig: OneIdConfig
    ): TokenExchangeApi {
        return Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(moshiConverterFactory)
                .addCallAdapterFactory(rxJava3CallAdapterFactory)
                .createService(oneIdConfig.baseUrl, TokenExchangeApi::class.java)
    }


    /**
     * Same setup again, this time producing the UdhTokenApi service on the OneIdConfig base URL.
     */
    fun provideUdhTokenApi(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory,
            oneIdConfig: OneIdConfig
    ): UdhTokenApi {
        return Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(moshiConverterFactory)
                .addCallAdapterFactory(rxJava3CallAdapterFactory)
                .createService(oneIdConfig.baseUrl, auth.api.UdhTokenApi::class.java)
    }
}
