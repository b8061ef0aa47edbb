/*
 * Turns a country code into a localized country name, using a matching available locale when one
 * exists.
 */
package app.country

import app.locale2.SupportedLocaleResolver
import java.util.Locale

class CountryNameMapper(
    private val localeProvider: SupportedLocaleResolver
) {
    fun displayCountryName(countryCode: String): String {
        // With no matching available locale, a locale is built from the supported locale's
        // language plus the code; displayCountry then names the country in the default display
        // locale.
        val locale = findLocale(countryCode) ?: Locale(languageCode(), countryCode)
        return locale.displayCountry
    }

    private fun findLocale(countryCode: String): Locale? {
        return localeProvider.getAvailableLocales().find { it.country == countryCode }
    }

    private fun languageCode(): String = localeProvider.getSupportedLocale().language
}
