/*
 * Turns a URL, optional headers and optional body into an OkHttp request and sends it
 * asynchronously through Firebase Performance's enqueue wrapper. A request with postData becomes a
 * POST; without it, the builder's default GET is used. The outcome is only logged, and the caller
 * gets nothing back.
 */
package app.dranefen.data

import logging.Logger2
import app.midenex.RequestSender
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * OkHttp based implementation of [RequestSender].
 * Sends requests asynchronously and logs results.
 */
class CloseActionRequestSender(private val okHttpClient: OkHttpClient) : RequestSender {
    override fun send(url: String, postData: String?, headers: Map<String, String>?) {
        val requestBuilder = Request.Builder().url(url)
        headers?.let { requestBuilder.headers(it.toHeaders()) }
        postData?.let {
            // The body is created without a media type.
            requestBuilder.post(it.toRequestBody())
        }
        enqueueRequest(requestBuilder.build())
    }

    private fun enqueueRequest(request: Request) {
        val httpCall = okHttpClient.newCall(request)
        try {
            FirebasePerfOkHttpClient.enqueue(
                httpCall,
                object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        logResponse(response)
                    }

                    override fun onFailure(call: Call, e: IOException) {
                        logFailure(e)
                    }
                },
            )
        } catch (t: Throwable) {
            // Exceptions thrown synchronously by enqueue are caught here and logged the same way
            // as network failures reported to onFailure.
            logFailure(t)
        }
    }

    private fun logResponse(response: Response) {
        if (response.isSuccessful) {
            val body = response.body
            Logger2.log("Close action request succeeded, response: ${body?.string()}")
        } else {
            Logger2.d("Close action request failed, HTTP status: ${response.code}")
        }
        // The response is closed in both branches. The body is read only when the request
        // succeeds.
        response.close()
    }

    private fun logFailure(error: Throwable) {
        Logger2.log("Close action request failed, details: ${error.message}")
    }
}
