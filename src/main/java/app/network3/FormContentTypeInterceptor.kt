/*
 * Marks each request body as URL-encoded form data. Because addHeader appends, an existing
 * Content-Type stays alongside as a second value.
 */
package app.network3

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class FormContentTypeInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .build()

        return chain.proceed(request)
    }
}
