package app.consent

import Ts.a_2
import Ts.d_2
import app.config5.FeatureConfig
import consent.ConsentSettings

class ConsentCategoryMapper(
    private val consentManager: sv.a_2<d_2>,
    private val featureConfig: FeatureConfig
) {
    val consentStatus: ConsentSettings
        get() {
            val userConsentedCategories =
                if (featureConfig.isConsentManagerEnabled) {
                    consentManager.get().V() ?: setOf()
                } else {
                    setOf<a_2>()
                }

            return toConsentStatus(userConsentedCategories)
        }

    private fun toConsentStatus(categories: Set<a_2>): ConsentSettings {

        // Inverse of ConsentUpdater.buildConsentSet: AFFILIATES gives analytics, DISPLAY_ADS
        // personalization, SEARCH advertising; ANALYTICS is not read.
        return ConsentSettings(
                agreedAnalytics = categories.contains(a_2.AFFILIATES),
                agreedPersonalization = categories.contains(a_2.DISPLAY_ADS),
                agreedAdvertising = categories.contains(a_2.SEARCH)

        )
    }

}
