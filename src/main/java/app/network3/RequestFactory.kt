/*
 * Builds a copy of a request carrying the app's standard headers: caller, call, device and client
 * identifiers, platform, tenant, language and market. It also adds any extra headers that the
 * injected providers return. RequestBuilderInterceptor uses buildRequest, and addHeader offers a
 * single-header variant.
 */
package app.network3

import okhttp3.Request
import app.config5.GeneralConfig
import javax.inject.Provider
import app.device2.DeviceInfoProvider
import http.headers.RequestHeaderProvider
import http.headers.LocaleResolver
import app.common.ApplicationLocaleProvider
import app.logging.Logger
import org.joda.time.DateTime

internal class RequestFactory constructor(
    private val now: Provider<DateTime>,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val generalConfig: GeneralConfig,
    private val clientId: String,
    private val requestHeaderProviders: Set<@JvmSuppressWildcards RequestHeaderProvider>,
    private val localeProvider: ApplicationLocaleProvider,
    private val languageHeaderProvider: LocaleResolver
) {
    private fun addLanguageHeader(
        builder: Request.Builder,
        request: Request
    ): Request.Builder {
        // The resolver receives the full URL string of the request. header() replaces any Language
        // value already present.
        val languageHeader =
            languageHeaderProvider.localeFor(request.url.toString())
        return builder.header("Language", languageHeader)
    }

    internal fun buildRequest(request: Request): Request {
        val info = deviceInfoProvider.getDeviceInfo()
        // header() replaces existing values, so these fixed headers override anything the caller
        // set. CallID keeps the first 11 characters of the epoch milliseconds; for 1700000000123
        // that gives 17000000001. Market is set after the language header.
        val requestBuilder =
            addLanguageHeader(
                request.newBuilder()
                    .header("CallerID", generalConfig.identifier)
                    .header("CallID", now.get().millis.toString().slice(0..10))
                    .header("DeviceID", info.deviceId)
                    .header("Key", clientId)
                    .header("Touchpoint", "ANDROID")
                    .header("Tenant", generalConfig.tenant),
                request
            ).header("Market", localeProvider.getMarket())

        // Iterate over all provided header providers and append requested headers on the request
        requestHeaderProviders.forEach {
            // Provider headers use addHeader, so they add to the fixed headers above rather than
            // replace them. A provider that returns null contributes nothing.
            it.getHeader()?.let { header -> requestBuilder.addHeader(header.name, header.value) }
        }

        val newRequest = requestBuilder.build()

        Logger.log("Request: $newRequest")
        Logger.log("Request headers: ${newRequest.headers}")
        return newRequest
    }

    /**
     * Replaces any existing values of the named header and leaves the rest of the request
     * untouched.
     */
    fun addHeader(request: Request, headerName: String, headerValue: String): Request =
        request.newBuilder().header(headerName, headerValue).build()

    companion object
}
