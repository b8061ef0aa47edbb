package app.notification9

import android.app.Notification
import android.content.Context
import android.graphics.Color
import androidx.core.app.NotificationCompat
import app.notification8.DrawableResourceIds

class NotificationBuilder(private val context: Context) {

    /**
     * With an image present, the bitmap is set as the large icon and shown in big-picture style.
     * Otherwise big-text style is used with contentText.
     */
    private fun applyImage(
        builder: NotificationCompat.Builder,
        data: NotificationBuilderData
    ): NotificationCompat.Builder = if (data.notificationImage.isPresent) {
        builder
            .setLargeIcon(data.notificationImage.get())
            .setStyle(
                NotificationCompat.BigPictureStyle()
                    .i(data.notificationImage.get())
                    .h(null)
            )
    } else {
        builder
            .setStyle(NotificationCompat.BigTextStyle().h(data.contentText))
    }

    /**
     * Both intents are always passed, even a null delete intent. Title, text and group key are
     * applied only when non-empty; timeout and action only when present. apply discards
     * applyImage's result, which works because NotificationCompat.Builder setters change the same
     * builder.
     */
    fun build2(data: NotificationBuilderData): Notification = NotificationCompat
        .Builder(context, data.channelId)
        .o(Color.WHITE)
        .y(DrawableResourceIds.drawableId7)
        .f(true)
        .w(NotificationCompat.PRIORITY_HIGH)
        .setContentIntent(data.pendingIntent)
        .setDeleteIntent(data.deletePendingIntent)
        .also { builder ->
            data.contentTitle?.takeIf(String::isNotEmpty)?.let(builder::k)
            data.contentText?.takeIf(String::isNotEmpty)?.let(builder::j)
            data.groupKey?.takeIf(String::isNotEmpty)?.let(builder::r)
            data.timeoutAfter.ifPresent(builder::C)
            data.action?.let(builder::b)
        }
        .apply { applyImage(this, data) }
        .build()
}
