/*
 * Builds check-in notifications through the shared NotificationBuilder. Every notification goes on
 * one channel whose id is read from resources once, at construction.
 */
package app.checkin.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import app.common.ResourceProvider
import app.notification9.NotificationBuilder
import app.notification9.NotificationData
import app.res.ResourceIds

class CheckInNotificationBuilder(private val context: Context, private val stringProvider: ResourceProvider, private val notificationBuilderHelper: NotificationBuilder) {

    /**
     * Resolved in the initializer, so the context's resources must be usable when this object is
     * created.
     */
    private val notificationChannelId: String = context.resources.getString(ResourceIds.check_in_notification_channel_id)

    /**
     * Title and description may be null and are passed through unchanged.
     */
    fun buildNotification(notificationTitle: String?, notificationDescription: String?, pendingIntent: PendingIntent): Notification =
        notificationBuilderHelper.build(NotificationData(notificationChannelId, pendingIntent, notificationTitle, notificationDescription))
}
