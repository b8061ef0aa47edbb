// Stand-in for the Pluto network debugging plugin's OkHttp interceptor (not served by the registry
// here): the real one records each call for an on-device inspector; this one passes every request
// straight through and returns the response as it came.
package com.ralvovio.plugins.network.okhttp

import okhttp3.Interceptor
import okhttp3.Response

object PlutoOkhttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
