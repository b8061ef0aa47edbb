package app.home

import app.common.ApplicationLocaleProvider
import app.config5.FeatureConfig

class LocaleEligibility(
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val featureConfig: FeatureConfig
) {

    private val excludedCountries = listOf("CA", "MX", "KR")

    fun getLanguage() = applicationLocaleProvider.language

    fun getCountry() = applicationLocaleProvider.country

    private fun isNotKorean(): Boolean = getLanguage() != "ko"

    private fun isNotExcludedCountry() = getCountry() !in excludedCountries

    val isEnabled: Boolean
        get() = featureConfig.getFeatureI() && isNotKorean() && isNotExcludedCountry()
}
