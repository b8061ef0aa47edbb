package app.consent

import Ts.d_2
import app.config5.FeatureConfig

class ConsentWriter(
    private val consentManager: sv.a_2<d_2>,
    private val featureConfig: FeatureConfig
) {

    private fun createSaveCompletable(): Qu.b_2 {
        return consentManager.get().run {
            Qu.b_2.y { saveCurrentConsent(this) }.E()
        }
    }

    /**
     * The category set is read via V() before X() runs and that same set goes to Y(); keep this
     * order.
     */
    private fun saveCurrentConsent(consentManager: d_2) {
        consentManager.run {
            val consentedCategories = V()
            X()
            Y(consentedCategories)
        }
    }

    fun saveConsent(): Qu.b_2 {
        return if (featureConfig.isConsentManagerEnabled) {
            createSaveCompletable()
        } else {
            Qu.b_2.l()
        }
    }
}
