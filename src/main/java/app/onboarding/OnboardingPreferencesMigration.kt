/*
 * Supplies a DataStore migration that DataStore checks with shouldMigrate and runs through
 * migrate, which always writes SHOW_PRIVACY_SETTINGS.
 */
package app.onboarding

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Removes the onboarding welcome screen flag and stores the privacy settings flag, taking its
 * value from the onboarding flag (true when that is missing).
 */
object OnboardingPreferencesMigration : DataMigration<Preferences> {

    override suspend fun cleanUp() {}

    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        if (currentData.asMap().isEmpty()) return false

        // Because migrate always writes SHOW_PRIVACY_SETTINGS, this check turns false after one
        // successful run, so the migration does not repeat.
        return !currentData.contains(booleanPreferencesKey("SHOW_PRIVACY_SETTINGS"))
    }

    override suspend fun migrate(currentData: Preferences): Preferences {
        val editor = currentData.toMutablePreferences()

        // The value of SHOW_ONBOARDING, not its inverse, becomes SHOW_PRIVACY_SETTINGS: false
        // stays false, and a missing entry gives true. SHOW_ONBOARDING itself is left in place.
        val isDeviceOnboarded = editor[booleanPreferencesKey("SHOW_ONBOARDING")] ?: true

        editor.resetWelcomeScreen()
        editor.setPrivacySettings(isDeviceOnboarded)

        return editor.toPreferences()
    }

    private fun MutablePreferences.resetWelcomeScreen() {
        remove(booleanPreferencesKey("SHOW_ONBOARDING_WELCOME_SCREEN"))
    }

    private fun MutablePreferences.setPrivacySettings(shouldShowOnboarding: Boolean) {
        this += booleanPreferencesKey("SHOW_PRIVACY_SETTINGS") to shouldShowOnboarding
    }
}
