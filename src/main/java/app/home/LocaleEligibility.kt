/*
 * Shows the feature only when the featureI flag is on, the app language is not "ko" and the
 * country is not CA, MX or KR.
 */
package app.home

import app.common.ApplicationLocaleProvider
import app.config5.FeatureConfig

class LocaleEligibility(
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val featureConfig: FeatureConfig
) {

    private val excludedCountries = listOf("CA", "MX", "KR")

    val language: String get() = applicationLocaleProvider.language

    val country: String get() = applicationLocaleProvider.country

    private fun isNotKorean(): Boolean = language != "ko"

    private fun isNotExcludedCountry() = country !in excludedCountries

    /**
     * With the flag on, language "en" and country "MX" give false.
     */
    val isEnabled: Boolean
        get() = featureConfig.featureI && isNotKorean() && isNotExcludedCountry()
}
