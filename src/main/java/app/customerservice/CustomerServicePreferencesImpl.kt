/*
 * Stores the help center region banner's expanded flag in a shared preferences store, with suspend
 * calls that wait for each write or read to finish.
 */
package app.customerservice

import app.coroutines.await
import preferences.ExpandablePreferences
import prefs.store.PreferencesStore

internal class CustomerServicePreferencesImpl (
    private val commonPreferences: PreferencesStore,
) : ExpandablePreferences {

    companion object {
        private const val regionBannerExpandedKey = "HELP_CENTER_REGION_BANNER_EXPANDED"

        private const val feedbackAllowedKey = "HELP_CENTER_FEEDBACK_ALLOWED"
    }

    override suspend fun setExpanded(isExpanded: Boolean) {
        commonPreferences.putBoolean(regionBannerExpandedKey, isExpanded).await()
    }

    override suspend fun isExpanded(): Boolean {
        // Any failure while reading, or a missing value, reads as collapsed (false).
        return runCatching {
            commonPreferences.observeBoolean(regionBannerExpandedKey).await()
        }.getOrNull() ?: false
    }

}
