/*
 * Bundles a ready Notification with the integer id and string tag that identify it.
 */
package app.notification8

import android.app.Notification

data class NotificationMetadata(
    val id: Int,
    val tag : String,
    val notification: Notification
)
