package app.datasync3

import app.refreshtrigger.AutoLogoutPort
import io.reactivex.rxjava3.core.Completable

/**
 * reschedule delegates to a rescheduler that never errors; skip does nothing.
 */
class LocalNotificationSynchronizer(
    private val localNotificationRescheduler: LocalNotificationRescheduler,
) : AutoLogoutPort {

    override fun reschedule(): Completable = localNotificationRescheduler.rescheduleNotifications()

    override fun skip(): Completable = Completable.complete()
}
