package app.tracking8

import app.analytics.AppScreen
import app.analytics.TrackingManager

class TrackingStarter constructor(
    private val trackingManager: TrackingManager
) {

    /**
     * Reports the Midavia screen on every call, so repeated calls are tracked repeatedly.
     */
    fun trackLaunch() {
        trackingManager.trackScreen(AppScreen.Midavia)
    }
}
