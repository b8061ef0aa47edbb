/*
 * Backs the BooleanFlags interface and an intro-seen flag with blocking reads and writes on the
 * shared PreferencesStore. isOptedIn reads SHOW_PRIVACY_SETTINGS and isNotificationsEnabled reads
 * SHOW_ONBOARDING. Both return true when the key is absent or the read fails, while isIntroSeen
 * returns false. Setters block until the store completes and swallow write errors.
 */
package app.preferences

import prefs.store.BooleanFlags
import prefs.store.PreferencesStore

class OnboardingPreferencesStore(commonPreferences: PreferencesStore) : BooleanFlags {
    private val preferences = commonPreferences

    override fun isOptedIn(): Boolean = preferences.observeBoolean(showPrivacySettingsKey).onErrorReturnItem(true).blockingFirst(true)
    override fun setOptedIn(value: Boolean) {
        preferences.putBoolean(showPrivacySettingsKey, value).onErrorComplete().blockingAwait()
    }

    override fun isNotificationsEnabled(): Boolean = preferences.observeBoolean(showOnboardingKey).onErrorReturnItem(true).blockingFirst(true)
    override fun setNotificationsEnabled(value: Boolean) {
        preferences.putBoolean(showOnboardingKey, value).onErrorComplete().blockingAwait()
    }

    /** Whether the onboarding intro was proceeded from; false until it was. */
    fun isIntroSeen(): Boolean = preferences.observeBoolean(introSeenKey).onErrorReturnItem(false).blockingFirst(false)
    fun setIntroSeen(value: Boolean) {
        preferences.putBoolean(introSeenKey, value).onErrorComplete().blockingAwait()
    }

    companion object {
        private const val showPrivacySettingsKey = "SHOW_PRIVACY_SETTINGS"
        private const val introSeenKey = "INTRO_SEEN"
        private const val showOnboardingKey = "SHOW_ONBOARDING"
    }
}
