/*
 * Downloads a URL's full response body as bytes through OkHttp on the network IO scheduler.
 * download defers the work into a Single. downloadFromUrl parses the string into an HttpUrl,
 * executeRequest runs a blocking GET through the Firebase performance wrapper, and downloadBytes
 * returns the body or throws. An invalid URL, a non-2xx status or a missing body each become the
 * Single's error.
 */
package app.download

import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.coroutines2.DispatcherProvider
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.security.InvalidParameterException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

open class OkHttpFileDownloader(
    private val okHttpClient: OkHttpClient,
    private val coreSchedulers: DispatcherProvider
) : FileDownloader {

    override fun download(url: String): Single<ByteArray> {
        return Single.fromCallable { downloadFromUrl(url) }
                .subscribeOn(coreSchedulers.networkIO())
    }

    /**
     * Evicts entries only when the client has a cache configured, and otherwise completes without
     * doing anything. It has no subscribeOn, so it runs on the subscriber's thread.
     */
    override fun clearCache(): Completable = Completable.fromAction {
        okHttpClient.cache?.evictAll()
    }

    private fun parseUrl(url: String): HttpUrl? = url.toHttpUrlOrNull()

    private fun executeRequest(httpUrl: HttpUrl): Response {
        val request = Request.Builder()
                .url(httpUrl)
                .build()

        val call = okHttpClient.newCall(request)
        return FirebasePerfOkHttpClient.execute(call)
    }

    private fun downloadBytes(httpUrl: HttpUrl): ByteArray {
        // use closes the response on both the success and the failure path, which releases the
        // connection.
        executeRequest(httpUrl).use {
            return if (it.isSuccessful) {
                it.readResponseBody()
            } else {
                Logger.w("Failed to download file: %s", it.toString())
                throw IOException(it.toString())
            }
        }
    }

    private fun Response.readResponseBody(): ByteArray {
        return this.body?.bytes() ?: throw IOException("Response body is empty: $this")
    }

    private fun downloadFromUrl(url: String): ByteArray {
        return downloadBytes(url.toHttpUrl())
    }

    private fun String.toHttpUrl(): HttpUrl {
        return parseUrl(this) ?: throw InvalidParameterException("URL is not valid!")
    }
}
