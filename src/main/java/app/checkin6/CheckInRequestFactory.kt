/*
 * Converts a Default check-in request into the service body, adding a locale tag made of the app
 * language and a web-view country code.
 */
package app.checkin6

import app.checkin9.CheckInRequest
import app.common.ApplicationLocaleProvider
import com.ixlelia.lhgroupapp.checkin.data.CommonCheckInRequest

class CheckInRequestFactory(
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val webViewSupportedCountryProvider: WebViewCountryProvider
) {
    private fun getCountryCode(): String {
        return webViewSupportedCountryProvider.getSupportedCountryCode()
    }

    private fun getLanguageCode(): String {
        return applicationLocaleProvider.getLanguageCode()
    }

    /**
     * Joins language and country with an underscore. For example, language "de" and country "ch"
     * give "de_ch". The country part is lowercased and becomes "xx" when the language is
     * unsupported.
     */
    private fun getLocaleTag(): String {
        return getLanguageCode() + "_" + getCountryCode()
    }

    fun createRequest(checkInAttributes: CheckInRequest.Default): CommonCheckInRequest {
        return CommonCheckInRequest(
            checkInAttributes.bookingCode,
            checkInAttributes.firstName,
            checkInAttributes.lastName,
            getLocaleTag()
        )
    }
}
