/*
 * Creates the TalteRioApi service from a Retrofit builder that uses the given OkHttp client and
 * Moshi converter, with the configured service URL as its address.
 */
package network

import app.network.error.ServiceUrls
import app.network.error.createService
import talterio.TalteRioApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class RetrofitFactory {

  companion object {
    fun createRetrofitService(
      okHttpClient: OkHttpClient,
      moshiConverterFactory: MoshiConverterFactory,
      backendConfig: ServiceUrls
    ): TalteRioApi {
      // No call adapter factory is added here, and the builder is not built directly;
      // createService takes it together with the URL.
      val retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .addConverterFactory(moshiConverterFactory)

      return retrofit.createService(
        backendConfig.serviceUrl(),
        TalteRioApi::class.java
      )
    }
  }
}
