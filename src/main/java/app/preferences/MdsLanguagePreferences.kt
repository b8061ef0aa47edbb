/*
 * Blocking accessor for the current MDS language, where "MDS_LANGUAGE_NOT_SET" stands for no
 * value: it is returned when the read fails or the key is absent, and it is stored when null is
 * set.
 */
package app.preferences

import prefs.store.PreferencesStore

class MdsLanguagePreferences(commonPreferences: PreferencesStore) {
    private val preferences = commonPreferences

    fun getMdsLanguage(): String = preferences.observeString(mdsLanguageKey).onErrorReturnItem("MDS_LANGUAGE_NOT_SET").blockingFirst("MDS_LANGUAGE_NOT_SET")
    fun setMdsLanguage(mdsLanguage: String?) {
        preferences.putString(mdsLanguageKey, mdsLanguage ?: "MDS_LANGUAGE_NOT_SET").onErrorComplete().blockingAwait()
    }

    companion object {
        private const val mdsLanguageKey = "CURRENT_MDS_LANGUAGE"
    }
}
