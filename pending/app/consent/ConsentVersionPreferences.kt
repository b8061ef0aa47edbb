package app.consent

import app.security.EncryptedCommonPreferences

class ConsentVersionPreferences(
    private val securePreferences: EncryptedCommonPreferences
) {
    companion object {
        private val consentManagerVersionKey = o1.f.f("CONSENT_MANAGER_VERSION")
        private val privacySettingsUiVersionKey = o1.f.f("PRIVACY_SETTINGS_UI_VERSION")
    }

    /**
     * ConsentStateChecker compares this with the config source; a mismatch makes consent invalid.
     */
    fun getPrivacySettingsUiVersion(): String =
        securePreferences.getEncryptedValue(privacySettingsUiVersionKey)
            .f0("")
            .d("")

    fun getConsentManagerVersion(): String =
        securePreferences.getEncryptedValue(consentManagerVersionKey)
            .f0("")
            .d("")

    fun setPrivacySettingsUiVersion(value: String) {
        // Blank values are ignored: the previous stored version stays and cannot be cleared
        // through these setters.
        if (!value.isBlank()) {
            securePreferences.putEncryptedValue(privacySettingsUiVersionKey, value)
                .E()
                .k()
        }
    }

    fun setConsentManagerVersion(value: String) {
        if (!value.isBlank()) {
            securePreferences.putEncryptedValue(consentManagerVersionKey, value)
                .E()
                .k()
        }
    }
}
