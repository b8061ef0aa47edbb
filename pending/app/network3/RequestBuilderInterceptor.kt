package app.network3

import Fx.Interceptor
import Fx.Response

internal class RequestBuilderInterceptor(
    private val requestBuilder: RequestFactory
) : Interceptor {
    @Throws(java.io.IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(requestBuilder.buildRequest(chain.request()))
}
