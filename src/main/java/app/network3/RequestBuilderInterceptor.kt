/*
 * Hands each outgoing request to RequestFactory, which adds the common identity and locale
 * headers, and proceeds with the returned copy.
 */
package app.network3

import okhttp3.Interceptor
import okhttp3.Response

internal class RequestBuilderInterceptor(
    private val requestBuilder: RequestFactory
) : Interceptor {
    @Throws(java.io.IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(requestBuilder.buildRequest(chain.request()))
}
