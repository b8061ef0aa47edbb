/*
 * Dismisses a notification by string ID; being suspend, it must be called from a coroutine.
 */
package app.notification11

interface NotificationStore {
    suspend fun dismiss(notificationId: String)
}
