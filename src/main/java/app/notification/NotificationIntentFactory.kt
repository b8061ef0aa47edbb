package app.notification

import android.app.PendingIntent

/**
 * Creates the intent that opens a booking's management page from a notification about one of its
 * flights.
 */
interface NotificationIntentFactory {
    fun createPendingIntent(
        boundId: String,
        flightId: String,
        pmaState: String,
        decisionId: String,
        wayOfEntry: String,
        notificationId: String?
    ): PendingIntent
}
