/*
 * Wraps the shared PreferencesStore with blocking accessors for a country code and a
 * system-settings flag. Reads fall back to "xx" and to true when the store errors, as it does for
 * a key never written. Writes swallow errors.
 */
package app.preferences

import io.reactivex.rxjava3.core.Flowable
import prefs.store.PreferencesStore

class CountryPreferences(commonPreferences: PreferencesStore) {
    private val preferences = commonPreferences

    /**
     * Unlike getCountryCode, this keeps emitting after each change and holds only the newest code
     * for a slow subscriber.
     */
    fun observeCountryCode(): Flowable<String> = preferences.observeString(countryCodeKey).onErrorReturnItem("xx").onBackpressureLatest()
    fun getCountryCode(): String = preferences.observeString(countryCodeKey).onErrorReturnItem("xx").blockingFirst("xx")
    fun setCountryCode(countryCode: String) {
        preferences.putString(countryCodeKey, countryCode).onErrorComplete().blockingAwait()
    }

    fun isUseSystemSettings(): Boolean = preferences.observeBoolean(useSystemSettingsKey).onErrorReturnItem(true).blockingFirst(true)
    fun setUseSystemSettings(useSystemSettings: Boolean) {
        preferences.putBoolean(useSystemSettingsKey, useSystemSettings).onErrorComplete().blockingAwait()
    }

    companion object {
        private const val countryCodeKey = "COUNTRY_CODE"
        private const val useSystemSettingsKey = "USE_SYSTEM_SETTINGS"
    }
}
