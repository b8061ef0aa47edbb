/*
 * Assembles a notification on the channel named by a string resource, handing the intent, body
 * text, optional image and duration to the builder helper.
 */
package onboard.notification

import android.app.Notification
import android.app.PendingIntent
import android.graphics.Bitmap
import app.notification9.NotificationBuilder
import app.notification9.NotificationData
import app.res.ResourceIds
import app.common.ResourceProvider
import java.util.Optional

class NotificationFactory(private val stringProvider: ResourceProvider, private val notificationBuilderHelper: NotificationBuilder) {
    fun buildNotification(pendingIntent: PendingIntent, notificationDuration: Long, notificationBodyText: String, notificationImage: Optional<Bitmap>): Notification {
        val notificationChannelId = stringProvider.getString(ResourceIds.calteVioNotificationChannel)
        // The duration is always wrapped as present, while the image may arrive empty; zero or
        // negative durations pass through unchanged.
        val optNotificationDuration = Optional.of(notificationDuration)

        val notificationData = NotificationData(channelId = notificationChannelId,
                pendingIntent = pendingIntent,
                bodyText = notificationBodyText,
                image = notificationImage,
                duration = optNotificationDuration)

        return notificationBuilderHelper.build(notificationData)
    }
}
