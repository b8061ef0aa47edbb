/*
 * Sends rating-dialog actions to the tracking manager: a star pick, a dismiss and a submit as
 * events, and the dialog being shown as a screen view.
 */
package app.rating

import app.analytics.AnalyticsEvent
import app.analytics.AppScreen
import app.analytics.TrackingManager

class RatingTracker(
    private val trackingManager: TrackingManager
) {
    fun trackStarRating(starValue: String) {
        // The star value is appended to the event's label before the event is sent.
        val event = AnalyticsEvent.StarRatingClickActive.apply {
            label += starValue
        }
        trackingManager.trackEvent(event)
    }

    fun trackDismiss() {
        trackingManager.trackEvent(AnalyticsEvent.StarRatingClickInactive)
    }

    fun trackSubmit() {
        trackingManager.trackEvent(AnalyticsEvent.StarRatingClose)
    }

    fun trackPromptShown(){
        trackingManager.trackScreen(AppScreen.StarRatingDialog)
    }
}
