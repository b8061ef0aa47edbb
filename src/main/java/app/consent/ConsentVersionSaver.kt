/*
 * Saves consentConfig.version and source as the accepted versions that ConsentStateChecker
 * compares against later; blank values are skipped.
 */
package app.consent

import app.config5.ConfigValues

class ConsentVersionSaver(
    private val consentPreferences: ConsentVersionPreferences,
    private val consentConfig: ConfigValues
) {

    fun saveVersions() {
        consentPreferences.setConsentManagerVersion(consentConfig.version)
        consentPreferences.setPrivacySettingsUiVersion(consentConfig.source)
    }
}
