/*
 * Keeps the consent manager version and the privacy settings UI version as strings in encrypted
 * preferences, reading and writing synchronously by blocking on the reactive calls.
 */
package app.consent

import androidx.datastore.preferences.core.stringPreferencesKey
import app.security.EncryptedCommonPreferences

class ConsentVersionPreferences(
    private val securePreferences: EncryptedCommonPreferences
) {
    companion object {
        private val consentManagerVersionKey = stringPreferencesKey("CONSENT_MANAGER_VERSION")
        private val privacySettingsUiVersionKey = stringPreferencesKey("PRIVACY_SETTINGS_UI_VERSION")
    }

    /**
     * Blocks the calling thread until the first value arrives; a read error or an empty stream
     * returns "" instead of throwing.
     */
    fun getPrivacySettingsUiVersion(): String =
        securePreferences.getEncryptedValue(privacySettingsUiVersionKey)
            .onErrorReturnItem("")
            .blockingFirst("")

    fun getConsentManagerVersion(): String =
        securePreferences.getEncryptedValue(consentManagerVersionKey)
            .onErrorReturnItem("")
            .blockingFirst("")

    fun setPrivacySettingsUiVersion(value: String) {
        // A blank value is skipped, so the previously stored version stays; write errors are
        // swallowed and never reach the caller.
        if (!value.isBlank()) {
            securePreferences.putEncryptedValue(privacySettingsUiVersionKey, value)
                .onErrorComplete()
                .blockingAwait()
        }
    }

    fun setConsentManagerVersion(value: String) {
        if (!value.isBlank()) {
            securePreferences.putEncryptedValue(consentManagerVersionKey, value)
                .onErrorComplete()
                .blockingAwait()
        }
    }
}
