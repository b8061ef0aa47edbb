package intentfactory

import android.app.PendingIntent

/**
 * Builds the intent that opens the message center for the data a notification carries.
 */
interface MapNotificationPendingIntentFactory {
    fun createPendingIntent(
        boundId: String? = null,
        flightId: String? = null,
        notificationData: Map<String, String>
    ): PendingIntent
}
