/*
 * Each trigger call passes the fixed ProfileBrineNor screen to the injected TrackingManager.
 */
package app.analytics

class ScreenTrackingTrigger(
    private val trackingManager: TrackingManager
) {
    fun trigger() {
        trackingManager.trackScreen(AppScreen.ProfileBrineNor)
    }
}
