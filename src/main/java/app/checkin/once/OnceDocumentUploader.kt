/*
 * Uploads a document body to the check-in backend as a Completable. It builds the request through
 * the factory, then executes it synchronously through FirebasePerfOkHttpClient so the call is
 * measured. It completes on a 2xx response and fails with UploadDocumentFailed otherwise. The
 * chain is subscribed on networkIO, so the blocking call runs off the subscriber's thread.
 */
package app.checkin.once

import app.coroutines2.DispatcherProvider
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ixlelia.lhgroupapp.checkin.message.js.once.UploadDocumentFailed
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.net.URL
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class OnceDocumentUploader(
  private val okHttpClient: OkHttpClient,
  private val coreSchedulers: DispatcherProvider,
  private val onceDocumentUploadRequestFactory: OnceDocumentUploadRequestFactory
) {

  fun upload(
    requestBody: RequestBody,
    checkInBaseUrl: URL,
    sessionId: String
  ): Completable = onceDocumentUploadRequestFactory.createDocumentUploadRequest(requestBody, checkInBaseUrl, sessionId)
      .flatMapCompletable { request -> uploadRequest(request) }
      .subscribeOn(coreSchedulers.networkIO())

  /**
   * The Call is created once per request emission. An IOException from execute surfaces through
   * map as the Completable's error.
   */
  private fun uploadRequest(request: Request): Completable =
      Single.just(okHttpClient.newCall(request))
          .map(HttpCallExecutor)
          .flatMapCompletable(ResponseToCompletableMapper)

  private object HttpCallExecutor : Function<Call, Response> {
    override fun apply(call: Call): Response = FirebasePerfOkHttpClient.execute(call)
  }

  private object ResponseToCompletableMapper : Function<Response, CompletableSource> {
    /**
     * use closes the response in both branches. isSuccessful covers codes 200 to 299, and any
     * other code becomes an error carrying the response description.
     */
    override fun apply(response: Response): CompletableSource = response.use {
      if (response.isSuccessful) {
        Completable.complete()
      } else {
        Completable.error(UploadDocumentFailed(response.toString()))
      }
    }
  }
}
