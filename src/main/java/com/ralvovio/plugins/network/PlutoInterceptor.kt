/*
 * Passes every request down the OkHttp chain unchanged and returns the resulting response as is.
 */
package com.ralvovio.plugins.network

import androidx.annotation.Keep
import okhttp3.Interceptor
import okhttp3.Response

@Keep
class PlutoInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
