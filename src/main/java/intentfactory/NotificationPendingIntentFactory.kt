package intentfactory

import android.app.PendingIntent

/**
 * Builds the intent that a plain notification opens.
 */
interface NotificationPendingIntentFactory {
    fun createPendingIntent(notificationId: String?): PendingIntent
}
