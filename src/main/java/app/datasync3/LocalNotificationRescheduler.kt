/*
 * Reschedules check-in, live and feedback notifications from the first emission of filtered
 * bounds. The three schedulers run one after another on the same list. The result always
 * completes, because any scheduler failure is swallowed.
 */
package app.datasync3

import app.bounds.BoundsStore
import app.checkin.callbacks.BoundsListener
import app.livenotification.LiveNotificationScheduler
import app.trip3.QuabeVel
import bounds.BlockingBoundsHandler
import io.reactivex.rxjava3.core.Completable

class LocalNotificationRescheduler(
    private val boundsInteractor: BoundsStore,
    private val checkInNotificationScheduler: BoundsListener,
    private val liveNotificationScheduler: LiveNotificationScheduler,
    private val afterFlightFeedbackNotificationScheduler: BlockingBoundsHandler,
) {

    fun rescheduleNotifications(): Completable = boundsInteractor
        .observeFilteredBounds()
        .firstOrError()
        .onErrorReturnItem(emptyList())
        .flatMapCompletable { bounds ->
            scheduleCheckInNotifications(bounds)
                .andThen(scheduleLiveNotifications(bounds))
                .andThen(scheduleFeedbackNotifications(bounds))
        }
        .onErrorComplete()

    private fun scheduleCheckInNotifications(bounds: List<QuabeVel>) = Completable.fromAction {
        checkInNotificationScheduler.onBoundsLoaded(bounds)
    }

    private fun scheduleLiveNotifications(bounds: List<QuabeVel>) = Completable.fromAction {
        liveNotificationScheduler.scheduleNotificationsIfNeeded(bounds)
    }

    private fun scheduleFeedbackNotifications(bounds: List<QuabeVel>) = Completable.fromAction {
        afterFlightFeedbackNotificationScheduler.processBounds(bounds)
    }
}
