/*
 * Posts notifications through NotificationManagerCompat, with or without a tag, and reports
 * whether a notification with a given id is currently shown. Each call gets a fresh compat manager
 * from the context. isNotificationActive matches on id alone, so a notification with any tag
 * counts.
 */
package app.notification8

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationPoster(private val context: Context) {
    fun postNotification(id: Int, notification: Notification) {
        postNotificationWithTag(id, null, notification)
    }

    fun postNotificationWithTag(id: Int, notificationTag: String?, notification: Notification) {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(notificationTag, id, notification)
    }

    fun isNotificationActive(id: Int): Boolean {
        val notificationManager = NotificationManagerCompat.from(context)
        return notificationManager.activeNotifications.any { it.id == id }
    }
}
