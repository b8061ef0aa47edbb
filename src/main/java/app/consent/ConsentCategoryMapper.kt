/*
 * Turns the categories stored in the consent manager into a ConsentSettings value; when the
 * consent manager feature is off, every flag comes out false.
 */
package app.consent

import com.tealium.core.consent.ConsentCategory
import com.tealium.core.consent.ConsentManager
import javax.inject.Provider
import app.config5.FeatureConfig
import consent.ConsentSettings

class ConsentCategoryMapper(
    private val consentManager: Provider<ConsentManager>,
    private val featureConfig: FeatureConfig
) {
    val consentStatus: ConsentSettings
        get() {
            val userConsentedCategories =
                if (featureConfig.isConsentManagerEnabled) {
                    // A null category set counts as no consent, so all three flags are false.
                    consentManager.get().userConsentCategories ?: setOf()
                } else {
                    setOf<ConsentCategory>()
                }

            return toConsentStatus(userConsentedCategories)
        }

    private fun toConsentStatus(categories: Set<ConsentCategory>): ConsentSettings {

        // Mirrors ConsentUpdater.buildConsentSet: AFFILIATES sets analytics, DISPLAY_ADS sets
        // personalization and SEARCH sets advertising, while ANALYTICS is never read. For example,
        // {ANALYTICS, SEARCH} gives false, false, true.
        return ConsentSettings(
                agreedAnalytics = categories.contains(ConsentCategory.AFFILIATES),
                agreedPersonalization = categories.contains(ConsentCategory.DISPLAY_ADS),
                agreedAdvertising = categories.contains(ConsentCategory.SEARCH)

        )
    }

}
