/*
 * Builds Android notifications through NotificationCompat, either from NotificationBuilderData via
 * build2 or from two other data types. build converts NotificationData into
 * NotificationBuilderData and delegates to build2. Every path uses DEFAULT_ALL defaults, high
 * priority, auto-cancel and the same small icon. The builder is configured by chained setters on
 * one NotificationCompat.Builder, which mutate and return the same instance. That is why
 * applyImage's result can be ignored inside apply.
 */
package app.notification9

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.core.app.NotificationCompat
import app.notification8.DrawableResourceIds

class NotificationBuilder(private val context: Context) {

    /**
     * Sets the style last, after title and text are on the builder. With an image it sets the
     * style to BigPictureStyle. Without one it falls back to BigTextStyle over contentText. That
     * text may be null when no text was given.
     */
    private fun applyImage(
        builder: NotificationCompat.Builder,
        data: NotificationBuilderData
    ): NotificationCompat.Builder = if (data.notificationImage.isPresent) {
        // The same bitmap is the large icon while collapsed and the big picture when expanded.
        // Passing null to bigLargeIcon hides the large icon in the expanded view. The cast to
        // Bitmap? picks the Bitmap overload of bigLargeIcon.
        builder
            .setLargeIcon(data.notificationImage.get())
            .setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(data.notificationImage.get())
                    .bigLargeIcon(null as Bitmap?)
            )
    } else {
        builder
            .setStyle(NotificationCompat.BigTextStyle().bigText(data.contentText))
    }

    /**
     * Required settings come first. The `also` block then adds each optional field only when it is
     * present. Title, text and group key are skipped when null or empty. applyImage runs after
     * them and picks the style.
     */
    fun build2(data: NotificationBuilderData): Notification = NotificationCompat
        .Builder(context, data.channelId)
        .setDefaults(NotificationCompat.DEFAULT_ALL)
        .setSmallIcon(DrawableResourceIds.drawableId7)
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentIntent(data.pendingIntent)
        .setDeleteIntent(data.deletePendingIntent)
        .also { builder ->
            data.contentTitle?.takeIf(String::isNotEmpty)?.let(builder::setContentTitle)
            data.contentText?.takeIf(String::isNotEmpty)?.let(builder::setContentText)
            data.groupKey?.takeIf(String::isNotEmpty)?.let(builder::setGroup)
            // timeoutAfter is in milliseconds, as NotificationCompat expects. An empty Optional
            // sets no timeout.
            data.timeoutAfter.ifPresent(builder::setTimeoutAfter)
            data.action?.let(builder::addAction)
        }
        .apply { applyImage(this, data) }
        .build()

    /**
     * Builds the notification for [data]: its image, if any, as big picture and its duration, if
     * any, as timeout.
     */
    fun build(data: NotificationData): Notification = build2(
        NotificationBuilderData(
            channelId = data.channelId,
            pendingIntent = data.pendingIntent,
            contentTitle = data.contentTitle,
            contentText = data.contentText,
            notificationImage = data.image,
            timeoutAfter = data.duration
        )
    )

    /**
     * The builder's form of a push notification: its colour as accent, the image file at
     * largeIconPath as large icon when it decodes, the message in big-text style.
     */
    fun buildNotification(data: app.notification.builder.NotificationData): Notification = NotificationCompat
        .Builder(context, "fcm_default_channel")
        .setDefaults(NotificationCompat.DEFAULT_ALL)
        .setSmallIcon(DrawableResourceIds.drawableId7)
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setColor(Color.parseColor(data.color))
        .setContentIntent(data.pendingIntent)
        .setContentTitle(data.title)
        .setContentText(data.message)
        .setStyle(NotificationCompat.BigTextStyle().bigText(data.message))
        .also { builder ->
            BitmapFactory.decodeFile(data.largeIconPath)?.let { builder.setLargeIcon(it) }
            // The large icon is set only when the file at largeIconPath decodes into a bitmap. A
            // missing or unreadable file just leaves the large icon off.
            data.action?.let(builder::addAction)
        }
        .build()
}
