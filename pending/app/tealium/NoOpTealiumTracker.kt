package app.tealium

import app.analytics.AnalyticsLogger

/**
 * AnalyticsLogger that drops every event and screen, so nothing is sent to Tealium.
 */
class NoOpTealiumTracker : AnalyticsLogger {

    override fun logEvent(
        eventTitle: String,
        data: Map<String, Any?>
    ) {

    }

    override fun logScreen(
        screenTitle: String,
        data: Map<String, Any?>
    ) {

    }
}
