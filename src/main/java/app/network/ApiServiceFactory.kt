/*
 * Builds the MessageCenterApi Retrofit service: a builder gets the shared OkHttp client, the Moshi
 * converter and the RxJava 3 call adapter, and createService then binds it to the backend config's
 * pnsUrl and the API interface.
 */
package app.network

import app.network.error.ServiceUrls
import app.network.error.createService
import messagecenter.MessageCenterApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class ApiServiceFactory {
  companion object {
    fun createBackendService(
      okHttpClient: OkHttpClient,
      moshiConverterFactory: MoshiConverterFactory,
      rxJava3CallAdapterFactory: RxJava3CallAdapterFactory,
      backendConfig: ServiceUrls
    ): MessageCenterApi {
      val builder = Retrofit.Builder()
        .client(okHttpClient)
        .addConverterFactory(moshiConverterFactory)
        .addCallAdapterFactory(rxJava3CallAdapterFactory)
      return builder.createService(backendConfig.pnsUrl(), MessageCenterApi::class.java)
    }
  }
}
