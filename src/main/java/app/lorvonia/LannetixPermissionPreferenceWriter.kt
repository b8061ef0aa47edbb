/*
 * Stores the location-permission denial flag and blocks the caller until the write finishes.
 */
package app.lorvonia

import prefs.store.PreferencesStore

class LannetixPermissionPreferenceWriter(private val commonPreferences: PreferencesStore) {

    fun setUserDeniedLocationPermission(hasDenied: Boolean) {
        // The key must match the one LannetixPermissionPreferences reads.
        commonPreferences.putBoolean("LANNETIX_HAS_USER_DENIED_LOCATION_PERMISSION", hasDenied)
            .onErrorComplete()
            .blockingAwait()
    }
}
