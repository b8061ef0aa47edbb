/*
 * Builds the Retrofit setup shared by the network services. Both public builder providers delegate
 * to one helper. That helper gives each new builder the base URL from ServiceUrls, the injected
 * OkHttp client, the Moshi converter and the error-handling call adapter factory. A separate
 * provider returns a plain RxJava3 call adapter factory, and another wraps a given Moshi instance
 * in a converter factory.
 */
package app.network.di

import app.network.error.ErrorHandlingCallAdapterFactory
import app.network.error.ServiceUrls
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class NetworkModule {

    /**
     * Each call returns a new builder; the adapter factory added is the
     * ErrorHandlingCallAdapterFactory passed in, despite the parameter name.
     */
    private fun createRetrofitBuilder(okHttpClient: OkHttpClient, backendConfig: ServiceUrls, moshiConverterFactory: MoshiConverterFactory, rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory): Retrofit.Builder {
        return Retrofit.Builder()
            .baseUrl(backendConfig.baseUrl())
            .client(okHttpClient)
            .addConverterFactory(moshiConverterFactory)
            .addCallAdapterFactory(rxJava3CallAdapterFactory)
    }

    /**
     * Same result as provideRetrofitBuilder; both return a new, unbuilt builder.
     */
    fun provideRetrofit(okHttpClient: OkHttpClient, backendConfig: ServiceUrls, moshiConverterFactory: MoshiConverterFactory, rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory): Retrofit.Builder {
        return createRetrofitBuilder(okHttpClient, backendConfig, moshiConverterFactory, rxJava3CallAdapterFactory)
    }

    fun provideRetrofitBuilder(okHttpClient: OkHttpClient, backendConfig: ServiceUrls, moshiConverterFactory: MoshiConverterFactory, rxJava3CallAdapterFactory: ErrorHandlingCallAdapterFactory): Retrofit.Builder {
        return createRetrofitBuilder(okHttpClient, backendConfig, moshiConverterFactory, rxJava3CallAdapterFactory)
    }

    /**
     * Returns a default RxJava3CallAdapterFactory, which is not the factory used by the builders
     * above.
     */
    fun provideTlsConfig(): RxJava3CallAdapterFactory {
        return RxJava3CallAdapterFactory.create()
    }

    fun provideMoshiConverterFactory(moshi: Moshi): MoshiConverterFactory {
        return MoshiConverterFactory.create(moshi)
    }

}
