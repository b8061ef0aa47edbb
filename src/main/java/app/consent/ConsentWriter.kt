package app.consent

import com.tealium.core.consent.ConsentManager
import io.reactivex.rxjava3.core.Completable
import javax.inject.Provider
import app.config5.FeatureConfig

class ConsentWriter(
    private val consentManager: Provider<ConsentManager>,
    private val featureConfig: FeatureConfig
) {

    private fun createSaveCompletable(): Completable {
        return consentManager.get().run {
            Completable.fromAction { saveCurrentConsent(this) }.onErrorComplete()
        }
    }

    /**
     * The category set is read via userConsentCategories before reset() runs and that same set is written back; keep this
     * order.
     */
    private fun saveCurrentConsent(consentManager: ConsentManager) {
        consentManager.run {
            val consentedCategories = userConsentCategories
            reset()
            userConsentCategories = consentedCategories
        }
    }

    fun saveConsent(): Completable {
        return if (featureConfig.isConsentManagerEnabled) {
            createSaveCompletable()
        } else {
            Completable.complete()
        }
    }
}
