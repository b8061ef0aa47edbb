/*
 * Contract for asking whether notifications, and given channel ids, are enabled.
 */
package app.notification.data

interface NotificationChannelChecker {
    fun isNotificationsEnabled(): Boolean
    fun areChannelsEnabled(notificationChannelIds: List<String>): Boolean
    fun canShowNotifications(): Boolean
}
