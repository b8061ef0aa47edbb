/*
 * Turns country codes into UI models with display names, using a locale the provider lists for
 * that country, or else the code paired with the provider's supported language.
 */
package app.format

import app.locale2.SupportedLocaleResolver
import java.util.Locale

class CountryLocaleResolver(
    private val localeProvider: SupportedLocaleResolver,
) {
    private fun findLocaleByCountry(countryCode: String): Locale? =
        localeProvider.availableLocales.firstOrNull { it.country == countryCode }

    private fun defaultLanguage(): String = localeProvider.supportedLocale.language

    fun resolveCountries(countryCodes: Set<String>): List<CountryUiModel> {
        val locales = countryCodes.map { countryCode ->
            findLocaleByCountry(countryCode) ?: Locale(defaultLanguage(), countryCode)
        }
        // displayCountry names the country in the JVM's default display locale, not the matched
        // locale's language.
        return locales.map { CountryUiModel(code = it.country, name = it.displayCountry) }
    }
}
