/*
 * Builds backend Retrofit service instances. Each function fills a Retrofit.Builder with the base
 * URL from ServiceUrls, the given OkHttpClient, the Moshi converter and one call adapter factory.
 * It then passes the unbuilt builder, drsUrl and the service interface class to
 * createRetrofitService, which returns the service. The two functions differ only in the adapter
 * factory type and the interface they produce.
 */
package provider.injection

import app.network.error.ErrorHandlingCallAdapterFactory
import app.network.error.ServiceUrls
import app.network.error.createRetrofitService
import liveactivity.LiveActivityApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import subscription.SubscriptionApi

/**
 * Factory to create Retrofit Service instances using Retrofit Builder
 */
abstract class ApiServiceFactory {

    /**
     * Both builders sit in the companion, so they are called on the class itself; the abstract
     * class declares no instance members.
     */
    companion object {

        /**
         * Builds LiveActivityApi with the RxJava3CallAdapterFactory call adapter. The RxJava3 variant below differs only
         * in its adapter factory and service interface.
         */
        fun createBackendApi(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            rxJavaCallAdapterFactory: RxJava3CallAdapterFactory,
            backendConfig: ServiceUrls,
        ): LiveActivityApi {
            // The builder is handed over before build(), so createRetrofitService does the final
            // build and receives drsUrl apart from the baseUrl already set.
            val retrofit = createRetrofitService(
                Retrofit.Builder()
                    .baseUrl(backendConfig.baseUrl())
                    .client(okHttpClient)
                    .addConverterFactory(moshiConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory),
                backendConfig.drsUrl(),
                LiveActivityApi::class.java,
            )

            // Despite its name, this value is the LiveActivityApi service instance, not a Retrofit
            // object.
            return retrofit
        }

        /**
         * Uses ErrorHandlingCallAdapterFactory instead of RxJava3CallAdapterFactory, so SubscriptionApi calls get that
         * factory's adapters.
         */
        fun createRxJava3BackendApi(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory,
            backendConfig: ServiceUrls,
        ): SubscriptionApi {
            val retrofit = createRetrofitService(
                Retrofit.Builder()
                    .baseUrl(backendConfig.baseUrl())
                    .client(okHttpClient)
                    .addConverterFactory(moshiConverterFactory)
                    .addCallAdapterFactory(rxJava3CallAdapterFactory),
                backendConfig.drsUrl(),
                SubscriptionApi::class.java,
            )
            // As above, this is the SubscriptionApi instance made by createRetrofitService.
            return retrofit
        }
    }
}
