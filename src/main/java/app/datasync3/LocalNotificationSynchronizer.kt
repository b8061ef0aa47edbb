package app.datasync3

import app.refreshtrigger.AutoLogoutPort
import io.reactivex.rxjava3.core.Completable

/**
 * When a sync stops, notifications are rescheduled by a rescheduler that never errors; a start does nothing.
 */
class LocalNotificationSynchronizer(
    private val localNotificationRescheduler: LocalNotificationRescheduler,
) : AutoLogoutPort {

    override fun clearEventStore(): Completable = localNotificationRescheduler.rescheduleNotifications()

    override fun completeEmpty(): Completable = Completable.complete()
}
