/*
 * Reports notification actions to the analytics tracker. Each method sends one fixed event, and
 * where it takes a notificationType, it puts that value into the event unchanged.
 */
package notification.tracking

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

class NotificationTracker(private val trackingManager: AnalyticsTracker) {

    fun trackNotificationSettingsChanged() {
        trackingManager.trackEvent(AnalyticsEvent.MessageCenterOfferUrlNotificationClick)
    }

    fun trackNotificationsReset() {
        // Sends a screen refresh, not an AnalyticsEvent.
        trackingManager.trackScreenRefresh()
    }

    fun trackNotificationOpened(notificationType: String) {
        trackingManager.trackEvent(AnalyticsEvent.MessageCenterClick(notificationType))
    }

    fun trackNotificationsCleared() {
        trackingManager.trackEvent(AnalyticsEvent.MessageCenterLeftBehindNotificationClick)
    }

    fun trackNotificationShown(notificationType: String) {
        trackingManager.trackEvent(AnalyticsEvent.MessageCenterDialogCloseClicked(notificationType))
    }

    fun trackNotificationDismissed(notificationType: String) {
        trackingManager.trackEvent(AnalyticsEvent.MessageCenterDialogPrimaryButtonClicked(notificationType))
    }

}
