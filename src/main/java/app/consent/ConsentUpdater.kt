/*
 * Writes the user's choices into the consent manager: applyConsent turns ConsentSettings into
 * categories, and resetConsent marks the user as not consented. Both do nothing when the consent
 * manager feature is off.
 */
package app.consent

import com.tealium.core.consent.ConsentCategory
import com.tealium.core.consent.ConsentManager
import javax.inject.Provider
import com.tealium.core.consent.ConsentStatus
import app.config5.FeatureConfig
import consent.ConsentSettings
import java.util.Collections

class ConsentUpdater(
    private val consentManager: Provider<ConsentManager>,
    private val featureConfig: FeatureConfig
) {

    private fun buildConsentSet(consent: ConsentSettings): Set<ConsentCategory> {

        // ANALYTICS is always included, and each agreed flag adds one category. For example,
        // agreeing to analytics and advertising gives {ANALYTICS, AFFILIATES, SEARCH}. The set is
        // wrapped as unmodifiable before the manager receives it.
        return Collections.unmodifiableSet(mutableSetOf(
            ConsentCategory.ANALYTICS
        ).also {

            if (consent.agreedAnalytics) {
                it.add(ConsentCategory.AFFILIATES)
            }

            if (consent.agreedPersonalization) {
                it.add(ConsentCategory.DISPLAY_ADS)
            }

            if (consent.agreedAdvertising) {
                it.add(ConsentCategory.SEARCH)
            }
        })
    }

    fun resetConsent() {
        if (featureConfig.isConsentManagerEnabled) {
            consentManager.get().run {
                // Only the status changes here; the stored categories are left as they are.
                userConsentStatus = ConsentStatus.NOT_CONSENTED
            }
        }
    }

    fun applyConsent(consent: ConsentSettings) {

        // Manager disabled: the settings are ignored and userConsentCategories is not set.
        if (featureConfig.isConsentManagerEnabled) {

            val consentedCategories = buildConsentSet(consent)

            consentManager.get().run {
                // Only the categories are set here; this method does not touch userConsentStatus.
                userConsentCategories = consentedCategories
            }
        }
    }
}
