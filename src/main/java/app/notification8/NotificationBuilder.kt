/*
 * Turns notification text and intents into Android Notification objects. Each method fills a
 * NotificationBuilderData and hands it to the helper's build2. Both methods use the
 * fcm_default_channel channel.
 */
package app.notification8

import android.app.Notification
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import app.notification9.NotificationBuilder as NotificationBuilderHelper
import app.notification9.NotificationBuilderData as NotificationData

class NotificationBuilder(
    private val notificationBuilderHelper: NotificationBuilderHelper
) {

    /**
     * Only the content text is set here; the title, group key, delete intent and action keep the
     * defaults of NotificationBuilderData.
     */
    fun buildDefault(message: String, pendingIntent: PendingIntent): Notification {
        val data = NotificationData(
            "fcm_default_channel",
            pendingIntent,
            contentText = message
        )

        return notificationBuilderHelper.build2(data)
    }

    /**
     * deletePendingIntent and action default to null and are passed by name, so callers can leave
     * out either one.
     */
    fun build(
        title: String,
        message: String,
        groupKey: String,
        pendingIntent: PendingIntent,
        deletePendingIntent: PendingIntent? = null,
        action: NotificationCompat.Action? = null
    ): Notification {
        val data = NotificationData(
            "fcm_default_channel",
            pendingIntent,
            title,
            message,
            groupKey,
            deletePendingIntent = deletePendingIntent,
            action = action
        )

        return notificationBuilderHelper.build2(data)
    }
}
