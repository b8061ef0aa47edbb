/*
 * Marker interface over OkHttp's Interceptor that declares no members of its own.
 */
package app.network3

import okhttp3.Interceptor

internal interface CacheControlInterceptor : Interceptor
