/*
 * Records the notification permission state as an analytics user property. It is granted when the
 * channel checker reports notifications enabled and declined otherwise, and each call sends
 * exactly one of the two.
 */
package app.notification8

import app.analytics.AnalyticsListener
import app.analytics.UserProperty
import app.notification.data.NotificationChannelChecker

class NotificationStatusTracker (
        private val tracker: AnalyticsListener,
        private val areNotificationsEnabledChecker: NotificationChannelChecker,
    ){
        fun trackEnabledState() {
            if (areNotificationsEnabledChecker.isNotificationsEnabled()) {
                tracker.onUserProperty(UserProperty.NotificationPermission.NotificationPermissionGranted)
            }
            else {
                tracker.onUserProperty(UserProperty.NotificationPermission.NotificationPermissionDeclined)
            }
        }
}
