/*
 * Builds the DeeplinkDecryptService Retrofit service: the builder gets the shared OkHttp client
 * and the Moshi converter but no call adapter factory, and createService binds it to the page
 * config's appDomain.
 */
package app.webview

import app.deeplink.DeeplinkDecryptService
import app.network.error.createService
import app.staticpages.BasePageConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class WebviewServiceFactory {
  companion object {
    fun createWebviewService(
      okHttpClient: OkHttpClient,
      moshiConverterFactory: MoshiConverterFactory,
      webviewConfig: BasePageConfig
    ): DeeplinkDecryptService {
      val builder = Retrofit.Builder()
        .client(okHttpClient)
        .addConverterFactory(moshiConverterFactory)

      return builder.createService(webviewConfig.appDomain, DeeplinkDecryptService::class.java)
    }
  }
}
