/*
 * Decides whether stored consent still holds by comparing the versions saved by
 * ConsentVersionSaver with the current config, and by checking the manager's consent status.
 */
package app.consent

import com.tealium.core.consent.ConsentManager
import javax.inject.Provider
import com.tealium.core.consent.ConsentStatus
import app.config5.ConfigValues
import app.config5.FeatureConfig

class ConsentStateChecker(
    private val consentPreferences: ConsentVersionPreferences,
    private val consentConfig: ConfigValues,
    private val consentManager: Provider<ConsentManager>,
    private val featureConfig: FeatureConfig
) {

    private fun isConsentManagerVersionUpToDate(): Boolean {
        // The stored manager version is compared with consentConfig.version and the UI version
        // with consentConfig.source, matching the order in which ConsentVersionSaver writes them.
        return consentPreferences.getConsentManagerVersion() == consentConfig.version
    }

    private fun isPrivacySettingsVersionUpToDate(): Boolean {
        return consentPreferences.getPrivacySettingsUiVersion() == consentConfig.source
    }

    /**
     * Returns whether the user has consented; always true while the consent manager is disabled.
     */
    fun isUserConsented(): Boolean =
        !featureConfig.isConsentManagerEnabled ||
                consentManager.get().userConsentStatus == ConsentStatus.CONSENTED

    /**
     * All three checks must pass; && short-circuits, so the consent manager is queried only after
     * the manager version matches.
     */
    fun isConsentValid(): Boolean {
        return isConsentManagerVersionUpToDate() &&
                isUserConsented() &&
                isPrivacySettingsVersionUpToDate()
    }
}
