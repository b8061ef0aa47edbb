/*
 * OkHttp interceptor that adds Accept-Language, Accept and Content-Type headers to every outgoing
 * request, then passes the request down the chain.
 */
package app.network3

import okhttp3.Interceptor
import okhttp3.Response
import http.headers.AcceptLanguageBuilder
import app.locale2.SupportedLocaleResolver
import java.util.Locale

internal class AcceptLanguageInterceptor(
    private val localeProvider: SupportedLocaleResolver,
    private val headerValueMapper: AcceptLanguageBuilder
) : Interceptor {

    private val acceptLanguageValue: String
        get() {
            val languages = localeProvider.getSupportedLocales()
                .map(Locale::toLanguageTag)
            return headerValueMapper.buildAcceptLanguage(languages)
        }

    @Throws(java.io.IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a request that already carries one of these
        // headers ends up with two values.
        val request = chain.request()
            .newBuilder()
            .addHeader("Accept-Language", acceptLanguageValue)
            .addHeader("Accept", "*/*")
            .addHeader("Content-Type", "application/json")
            .build()

        return chain.proceed(request)
    }
}
