package app.analytics

/**
 * Sends its own user properties when asked (AccessibilityTracker; DeviceStateTracker calls it).
 */
interface Tracker {
    fun track()
}
