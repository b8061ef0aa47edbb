package app.consent

import Ts.a_2
import Ts.d_2
import Ts.f
import app.config5.FeatureConfig
import consent.ConsentSettings
import java.util.Collections

class ConsentUpdater(
    private val consentManager: sv.a_2<d_2>,
    private val featureConfig: FeatureConfig
) {

    private fun buildConsentSet(consent: ConsentSettings): Set<a_2> {

        // ANALYTICS is always present, whatever the settings; each agreed flag adds one category,
        // so all false yields just {ANALYTICS}.
        return Collections.unmodifiableSet(mutableSetOf(
            a_2.ANALYTICS
        ).also {

            if (consent.agreedAnalytics) {
                it.add(a_2.AFFILIATES)
            }

            if (consent.agreedPersonalization) {
                it.add(a_2.DISPLAY_ADS)
            }

            if (consent.agreedAdvertising) {
                it.add(a_2.SEARCH)
            }
        })
    }

    fun resetConsent() {
        if (featureConfig.isConsentManagerEnabled) {
            consentManager.get().run {
                Z(f.NOT_CONSENTED)
            }
        }
    }

    fun applyConsent(consent: ConsentSettings) {

        // Manager disabled: the settings are ignored and Y() is not called.
        if (featureConfig.isConsentManagerEnabled) {

            val consentedCategories = buildConsentSet(consent)

            consentManager.get().run {
                Y(consentedCategories)
            }
        }
    }
}
