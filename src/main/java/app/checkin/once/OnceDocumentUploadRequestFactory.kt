/*
 * Builds the POST request that uploads a document. The URL is the check-in base URL with
 * "connect/data/document" appended, the body is sent with JSON Accept and Content-Type headers,
 * and the session id travels as a JSESSIONID cookie.
 */
package app.checkin.once

import io.reactivex.rxjava3.core.Single
import java.net.URL
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody

class OnceDocumentUploadRequestFactory {

  fun createDocumentUploadRequest(
    requestBody: RequestBody,
    checkInBaseUrl: URL,
    sessionId: String
  ): Single<Request> = Single.just(requestBody).map { body ->
    Request.Builder()
        .url(buildDocumentUploadUrl(checkInBaseUrl))
        .addHeader("Accept", "application/json")
        .addHeader("Content-Type", "application/json")
        .addHeader("Cookie", "JSESSIONID=$sessionId")
        .post(body)
        .build()
  }

  /**
   * A base path /ci or /ci/ both become /ci/connect/data/document. toHttpUrl throws for a
   * non-http(s) URL, and inside map that becomes the Single's error.
   */
  private fun buildDocumentUploadUrl(checkInBaseUrl: URL): HttpUrl =
      checkInBaseUrl.toString().toHttpUrl()
          .newBuilder()
          .addPathSegments("connect/data/document")
          .build()
}
