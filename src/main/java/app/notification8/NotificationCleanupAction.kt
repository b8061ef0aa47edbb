/*
 * Wraps cancelling all notifications in a deferred Completable, so cancelAll runs only on
 * subscription.
 */
package app.notification8

import io.reactivex.rxjava3.core.Completable

class NotificationCleanupAction(
    private val notificationCleaner: NotificationCompatFacade
) {

    fun createCleanupCompletable(): Completable {
        return Completable.fromAction { notificationCleaner.cancelAll() }
    }
}
