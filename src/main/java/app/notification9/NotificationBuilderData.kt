/*
 * Holds the inputs that NotificationBuilder.build2 turns into a notification. Channel and tap
 * intent are required. Every other field defaults to null or Optional.empty(), and build2 leaves
 * an absent one off, except that a missing image gives big-text style.
 */
package app.notification9

import android.app.PendingIntent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import java.util.Optional

public data class NotificationBuilderData(

    val channelId: String,
    
    val pendingIntent: PendingIntent,

    val contentTitle: String? = null,

    val contentText: String? = null,

    val groupKey: String? = null,

    val notificationImage: Optional<Bitmap> = Optional.empty(),

    val timeoutAfter: Optional<Long> = Optional.empty(),

    val deletePendingIntent: PendingIntent? = null,

    val action: NotificationCompat.Action? = null


)
