/*
 * Picks the country code for the web view. It uses the app's last region when the checker reports
 * the language as supported, and "xx" otherwise.
 */
package app.checkin6

import app.common.ApplicationLocaleProvider
import app.core.SupportedLocaleChecker
import java.util.Locale

class WebViewCountryProvider(
    private val isApplicationCountrySupportedChecker: SupportedLocaleChecker,
    private val applicationLocaleProvider: ApplicationLocaleProvider
) {
    private val fallbackCountry = "xx"

    fun getSupportedCountryCode(): String {
        // Lowercasing with Locale.US keeps the result independent of the device locale, e.g. "CH"
        // becomes "ch".
        return (if (isApplicationCountrySupportedChecker.isLanguageSupported()) applicationLocaleProvider.getLastRegion() else fallbackCountry).lowercase(Locale.US)
    }
}
