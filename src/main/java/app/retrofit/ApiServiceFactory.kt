/*
 * Creates the Retrofit ApiService using the caller's OkHttp client and Moshi converter, with
 * cisUrl as the base URL.
 */
package app.retrofit

import app.lorvavo.ApiService
import app.network.error.ServiceUrls
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiServiceFactory {

    /**
     * Each call builds a new Retrofit instance. Retrofit rejects a base URL whose path does not
     * end in a slash.
     */
    fun createService(
        okHttpClient: OkHttpClient,
        moshiConverterFactory: MoshiConverterFactory,
        backendConfig: ServiceUrls
    ): ApiService =
        Retrofit.Builder()
            .baseUrl(backendConfig.cisUrl())
            .client(okHttpClient)
            .addConverterFactory(moshiConverterFactory)
            .build()
            .create(ApiService::class.java)
}
