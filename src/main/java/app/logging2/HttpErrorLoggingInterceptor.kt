/*
 * Passes each request through unchanged. When the response code is from 400 through 599, it adds a
 * Crashlytics breadcrumb with that code and the request URL.
 */
package app.logging2

import okhttp3.Interceptor
import okhttp3.Response

class HttpErrorLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Exceptions thrown by proceed are not caught here and reach the caller.
        val response = chain.proceed(request)

        if (response.code in 400..599) {
            ErrorReporter.log("HTTP error code: ${response.code}, for URL: ${request.url}")
        }
        return response
    }
}
