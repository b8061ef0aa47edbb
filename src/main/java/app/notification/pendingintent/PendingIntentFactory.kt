package app.notification.pendingintent

import android.app.PendingIntent

/**
 * Builds the default intent of a notification that carries no target of its own.
 */
interface PendingIntentFactory {
    fun create(): PendingIntent
}
