/*
 * Builds a notification action that broadcasts to MarkAsReadActionReceiver with the notification's
 * id and type as extras, or returns null when there is no id.
 */
package app.notification.markread

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.common.ResourceProvider
import app.res.ResourceIds
import com.ixlelia.lhgroupapp.notification.markAsRead.MarkAsReadActionReceiver

class MarkAsReadNotificationFactory(
    private val context: Context,
    private val stringProvider: ResourceProvider
) {
    fun createMarkAsReadAction(notificationId: String?, notificationType: String): NotificationCompat.Action? {
        return if (notificationId != null) {
            val intent = Intent(context, MarkAsReadActionReceiver::class.java).apply {
                putExtra("notificationId", notificationId)
                putExtra("type", notificationType)
            }

            // The request code is the id's hashCode. PendingIntent matching ignores extras, so ids
            // with different hashes get separate broadcasts instead of reusing the first one's
            // extras.
            NotificationCompat.Action.Builder(
                0,
                stringProvider.getStringFormatted(ResourceIds.markAsReadTitle),
                PendingIntent.getBroadcast(
                    context,
                    notificationId.hashCode(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            ).build()
        } else null
    }
}
