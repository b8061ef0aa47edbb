package notificationcleaning

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Removes posted notifications of the app by their id. */
class NotificationCleaner(private val context: Context) {
    fun cancel(notificationId: Int) {
        NotificationManagerCompat.from(context).cancel(notificationId)
    }
}
