/*
 * Adds language and portal-country query parameters to the configured manage-booking URL.
 * Uri.Builder encodes them and appends them after any existing query.
 */
package app.booking2

import android.net.Uri
import booking.urls.BookingUrlConfig
import locale.webview.ApplicationCountryLocaleResolver
import refx.RefXWebViewLocaleProvider

class RefXLinkCreator(
    private val bookingConfig: BookingUrlConfig,
    private val refXWebViewLocaleProvider: RefXWebViewLocaleProvider,
    private val webViewRefXSupportedCountryProvider: ApplicationCountryLocaleResolver
) {
    private fun getLocale(): String =
        refXWebViewLocaleProvider.getLocale()
    private fun getPortalCountry(): String =
        webViewRefXSupportedCountryProvider.localeCode

    /**
     * Locale and country are read anew on each call. For example, en and DE add
     * lang=en&portalCountry=DE.
     */
    fun buildUrl(): String =
        Uri.parse(bookingConfig.manageBookingUrl)
            .buildUpon()
            .appendQueryParameter("lang", getLocale())
            .appendQueryParameter("portalCountry", getPortalCountry())
            .build()
            .toString()

}
