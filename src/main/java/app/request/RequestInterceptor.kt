/*
 * Contract for turning an outgoing OkHttp request into another request, or null.
 */
package app.request

import okhttp3.Request

interface RequestInterceptor {
    fun intercept(request: Request): Request?
}
