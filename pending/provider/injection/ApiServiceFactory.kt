package provider.injection

import app.network.error.ErrorHandlingCallAdapterFactory
import app.network.error.ServiceUrls
import app.network.error.createService
import liveactivity.LiveActivityApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ry.g_2
import subscription.SubscriptionApi

/**
 * Factory to create Retrofit Service instances using Retrofit Builder
 */
abstract class ApiServiceFactory {

    companion object {

        /**
         * Builds LiveActivityApi with the g_2 call adapter. The RxJava3 variant below differs only
         * in its adapter factory and service interface.
         */
        fun createBackendApi(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            rxJavaCallAdapterFactory: g_2,
            backendConfig: ServiceUrls,
        ): LiveActivityApi {
            // The unbuilt builder goes to createService together with drsUrl(). Despite its name,
            // retrofit holds the created LiveActivityApi, not a Retrofit instance.
            val retrofit = createService(
                Retrofit.Builder()
                    .baseUrl(backendConfig.baseUrl())
                    .client(okHttpClient)
                    .addConverterFactory(moshiConverterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory),
                backendConfig.drsUrl(),
                LiveActivityApi::class.java,
            )

            return retrofit
        }

        /**
         * Uses ErrorHandlingCallAdapterFactory instead of g_2, so SubscriptionApi calls get that
         * factory's adapters.
         */
        fun createRxJava3BackendApi(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory,
            backendConfig: ServiceUrls,
        ): SubscriptionApi {
            val retrofit = createService(
                Retrofit.Builder()
                    .baseUrl(backendConfig.baseUrl())
                    .client(okHttpClient)
                    .addConverterFactory(moshiConverterFactory)
                    .addCallAdapterFactory(rxJava3CallAdapterFactory),
                backendConfig.drsUrl(),
                SubscriptionApi::class.java,
            )
            return retrofit
        }
    }
}
