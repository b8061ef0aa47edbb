package navigation

import prefs.store.BooleanFlags

/**
 * Guard component to check if navigation should be blocked based on notification settings
 */
class NavigationGuard(
    private val navigationPreferences: BooleanFlags
) {

    /**
     * Checks if navigation should be blocked based on notification settings
     * @return true if navigation should be blocked, false if it should be allowed
     */
    fun isNavigationBlocked(): Boolean {
        // Blocking is the inverse of the notifications flag, so navigation proceeds only while
        // notifications are enabled.
        return !navigationPreferences.isNotificationsEnabled()
    }

}
