/*
 * Interceptor that adds headers from two providers, a cache control one and a no-cache one, to
 * each request. It logs the resulting request and then forwards it down the chain.
 */
package app.network3

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import http.headers.RequestHeader
import network.header.CacheControlHeaderProvider
import network.header.NoCacheHeaderProvider
import app.logging.Logger
import java.io.IOException

internal class CacheControlHeaderInterceptor constructor(
    private val cacheControlRequestHeaderProvider: CacheControlHeaderProvider,
    private val customCacheControlRequestHeaderProvider: NoCacheHeaderProvider,
) : Interceptor {

    /**
     * A null header from a provider leaves the builder unchanged, so either provider can add
     * nothing to a given request.
     */
    private fun Request.Builder.applyHeader(
        requestHeader: RequestHeader?
    ) = apply { requestHeader?.let { addHeader(it.name, it.value) } }

    /**
     * Both headers are appended, not set. If both providers return a header with the same name,
     * the request carries both values in this order.
     */
    private fun Request.addCacheControlHeaders(): Request {
        return newBuilder()
            .applyHeader(cacheControlRequestHeaderProvider.getHeader())
            .applyHeader(customCacheControlRequestHeaderProvider.getHeader())
            .build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().addCacheControlHeaders()
        // Logging happens after the headers are added, so the logged headers match what is sent.
        Logger.log("Request: $request")
        Logger.log("Request headers: ${request.headers}")
        return chain.proceed(request)
    }
}
