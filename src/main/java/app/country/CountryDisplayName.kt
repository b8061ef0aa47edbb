/*
 * Returns a country name for display. When the checker's language check passes, the application
 * locale's country code goes through the mapper to get a localized name. Otherwise a formatted
 * fallback string resource is returned.
 */
package app.country

import app.common.ApplicationLocaleProvider
import app.common.ResourceProvider
import app.core.SupportedLocaleChecker
import app.res.ResourceIds

class CountryDisplayName(
    private val isApplicationCountrySupportedChecker: SupportedLocaleChecker,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val stringProvider: ResourceProvider,
    private val displayCountryNameMapper: CountryNameMapper
) {
    fun displayName(): String {
        return if (isCountrySupported())
            displayCountryNameMapper.displayCountryName(applicationLocaleProvider.getCountry())
        else
            fallbackName()
    }

    /**
     * Only the language check decides; when it fails, the locale's country code is never read.
     */
    private fun isCountrySupported(): Boolean =
        isApplicationCountrySupportedChecker.isLanguageSupported()

    private fun currentLanguage(): String =
        applicationLocaleProvider.currentLanguage()

    fun fallbackName(): String =
        stringProvider.getStringFormatted(ResourceIds.fallbackCountryName)
}
