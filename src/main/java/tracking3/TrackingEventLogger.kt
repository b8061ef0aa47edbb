/*
 * Forwards title callbacks to analytics: each title set logs a portal event carrying that title,
 * and each dismiss logs an entry-point event.
 */
package tracking3

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.callback.TitleCallback

class TrackingEventLogger internal constructor(private val trackingManager: AnalyticsTracker) :
    TitleCallback {
    override fun setTitle(title: String) {
        trackingManager.trackEvent(AnalyticsEvent.LXmasPortal(title))
    }

    override fun onDismiss() {
        trackingManager.trackEvent(AnalyticsEvent.LXmasEntryPoint)
    }

}
