/*
 * Keeps one boolean flag in the shared preferences store under a fixed key, reading and writing it
 * synchronously by blocking on the reactive store's calls.
 */
package app.booking.di

import prefs.store.PreferencesStore

/**
 * Store tracking whether criteria should reset to its initial state
 */
class ResetCriteriaStore(private val commonPreferences: PreferencesStore) {

    /**
     * A failing or empty stream yields false.
     */
    fun shouldResetCriteria(): Boolean =
        commonPreferences.observeBoolean(SHOULD_RESET_CRITERIA_KEY).onErrorReturnItem(false).blockingFirst(false)

    fun setShouldResetCriteria(value: Boolean) {
        commonPreferences.putBoolean(SHOULD_RESET_CRITERIA_KEY, value).onErrorComplete().blockingAwait()
    }

    companion object {
        private const val SHOULD_RESET_CRITERIA_KEY = "SHOULD_RESET_CRITERIA"
    }
}
