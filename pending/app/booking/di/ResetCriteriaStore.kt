package app.booking.di

import prefs.store.PreferencesStore

/**
 * Store tracking whether criteria should reset to its initial state
 */
class ResetCriteriaStore(private val commonPreferences: PreferencesStore) {

    fun shouldResetCriteria(): Boolean =
        commonPreferences.observeBoolean(SHOULD_RESET_CRITERIA_KEY).f0(false).d(false)

    fun setShouldResetCriteria(value: Boolean) {
        commonPreferences.putBoolean(SHOULD_RESET_CRITERIA_KEY, value).E().k()
    }

    companion object {
        /**
         * Renaming this key leaves previously stored flags unread.
         */
        private const val SHOULD_RESET_CRITERIA_KEY = "SHOULD_RESET_CRITERIA"
    }
}
