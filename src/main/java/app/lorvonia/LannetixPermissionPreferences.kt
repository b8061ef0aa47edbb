/*
 * Reads the location-permission denial flag that LannetixPermissionPreferenceWriter stores,
 * blocking until the store's first emission.
 */
package app.lorvonia

import prefs.store.PreferencesStore

class LannetixPermissionPreferences(private val commonPreferences: PreferencesStore) {

    fun hasUserDeniedLocationPermission(): Boolean {
        // The key must match the one LannetixPermissionPreferenceWriter writes.
        return commonPreferences
            .observeBoolean("LANNETIX_HAS_USER_DENIED_LOCATION_PERMISSION")
            .onErrorReturnItem(DEFAULT_HAS_USER_DENIED_LOCATION_PERMISSION_VALUE)
            .blockingFirst(DEFAULT_HAS_USER_DENIED_LOCATION_PERMISSION_VALUE)
    }

    companion object Keys {
        const val DEFAULT_HAS_USER_DENIED_LOCATION_PERMISSION_VALUE = false
    }
}
