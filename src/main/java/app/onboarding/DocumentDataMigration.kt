/*
 * Supplies a DataStore migration. DataStore asks shouldMigrate first and, when it returns true,
 * applies migrate before the data is first read; cleanUp has nothing to release.
 */
package app.onboarding

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Removes the document expiration warning acknowledgement and the COVID certificate data
 * entries from the preferences.
 */
object DocumentDataMigration : DataMigration<Preferences> {

    override suspend fun cleanUp() {}

    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        // Empty preferences have nothing to remove, so the migration is skipped.
        if (currentData.asMap().isEmpty()) return false

        // Either key alone is enough to trigger the migration.
        return if (currentData.contains(stringPreferencesKey("DOCUMENT_EXPIRATION_WARNING_ACKNOWLEDGEMENT"))) true
        else currentData.contains(stringPreferencesKey("COIVD_CERTIFICATE_DATA_STORAGE"))
    }

    /**
     * Removing an absent key does nothing. Both removals therefore run even when only one key
     * exists, and the result holds neither key.
     */
    override suspend fun migrate(currentData: Preferences): Preferences {
        val editor = currentData.toMutablePreferences()

        editor.resetDocumentExpirationWarning()
        editor.resetCovidCertificateData()

        return editor.toPreferences()
    }

    private fun MutablePreferences.resetDocumentExpirationWarning() {
        remove(stringPreferencesKey("DOCUMENT_EXPIRATION_WARNING_ACKNOWLEDGEMENT"))
    }

    private fun MutablePreferences.resetCovidCertificateData() {
        remove(stringPreferencesKey("COIVD_CERTIFICATE_DATA_STORAGE"))
    }
}
