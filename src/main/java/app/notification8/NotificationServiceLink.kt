/*
 * Pairs a notification type with its service link, which may be null.
 */
package app.notification8

import app.notification.data.NotificationType

data class NotificationServiceLink(val type: NotificationType, val link: String?) {
    companion object
}
