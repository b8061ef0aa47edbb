/*
 * Deletes a notification by numeric ID, delegating entirely to the notification repository.
 */
package app.notification11

import app.notification12.NotificationRepository

class NotificationDeleter(
    private val notificationRepository: NotificationRepository
) {
    fun delete(notificationId: Int) {
        notificationRepository.deleteNotification(notificationId)
    }
}
