package app.onboarding

import k1.DataMigration
import o1.MutablePreferences
import o1.Preferences
import o1.PreferencesKeys

/**
 * Removes the document expiration warning acknowledgement and the COVID certificate data
 * entries from the preferences.
 */
object DocumentDataMigration : DataMigration<Preferences> {

    /**
     * Nothing to release, because migrate only removes keys.
     */
    override suspend fun cleanUp() {}

    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        // An empty store has nothing to remove, so it is skipped.
        if (currentData.asMap().isEmpty()) return false

        // Either key alone is enough to migrate; once both are removed this returns false and the
        // migration stops running.
        return if (currentData.contains(PreferencesKeys.f("DOCUMENT_EXPIRATION_WARNING_ACKNOWLEDGEMENT"))) true
        else currentData.contains(PreferencesKeys.f("COIVD_CERTIFICATE_DATA_STORAGE"))
    }

    override suspend fun migrate(currentData: Preferences): Preferences {
        val editor = currentData.toMutablePreferences()

        // Removing an absent key does nothing, so both removals run whichever key matched.
        editor.resetDocumentExpirationWarning()
        editor.resetCovidCertificateData()

        return editor.toPreferences()
    }

    private fun MutablePreferences.resetDocumentExpirationWarning() {
        remove(PreferencesKeys.f("DOCUMENT_EXPIRATION_WARNING_ACKNOWLEDGEMENT"))
    }

    private fun MutablePreferences.resetCovidCertificateData() {
        remove(PreferencesKeys.f("COIVD_CERTIFICATE_DATA_STORAGE"))
    }
}
