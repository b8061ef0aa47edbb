/*
 * Creates a PendingIntent from a string id; NotificationIntentBuilder passes a bound's groupCode.
 */
package app.feedback.injection

import android.app.PendingIntent

interface PendingIntentFactory {
    fun createPendingIntent(boundId: String): PendingIntent
}
