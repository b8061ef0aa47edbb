/*
 * Builds the Retrofit ServiceCardService from the shared OkHttp client and Moshi converter. Its
 * base URL comes from the pisDscUrl entry of the backend URL config.
 */
package app.servicecard

import okhttp3.OkHttpClient
import app.network.error.ServiceUrls
import app.network.error.createService
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal abstract class ServiceCardApiFactory {
    companion object {
        fun createService(okHttpClient: OkHttpClient, moshiConverterFactory: MoshiConverterFactory, backendConfig: ServiceUrls): ServiceCardService {
            return Retrofit.Builder().client(okHttpClient).addConverterFactory(moshiConverterFactory).createService(backendConfig.pisDscUrl(), ServiceCardService::class.java)
        }
    }
}
