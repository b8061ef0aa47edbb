package app.notification.builder

import android.app.PendingIntent
import androidx.core.app.NotificationCompat

/**
 * What a push notification in the builder's form shows (NotificationBuilder.buildNotification):
 * its accent colour ("#RRGGBB"), title and message, the image file shown as large icon and an
 * optional action; a tap sends pendingIntent.
 */
data class NotificationData(
    val color: String,
    val pendingIntent: PendingIntent,
    val title: String,
    val message: String,
    val largeIconPath: String,
    val action: NotificationCompat.Action?
)
