/*
 * Answers whether a notification with the given numeric ID exists by delegating to the
 * notification repository.
 */
package app.notification11

import app.notification12.NotificationRepository

class NotificationChecker(
    private val notificationRepository: NotificationRepository
) {
    fun hasNotification(notificationId: Int): Boolean {
        return notificationRepository.hasNotification(notificationId)
    }
}
