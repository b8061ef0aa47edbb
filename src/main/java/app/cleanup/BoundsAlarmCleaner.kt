/*
 * Cancels scheduled alarms tied to bounds, either for a given list or for every bound currently
 * stored. Both entry points feed a Single of bounds into one routine. That routine notifies the
 * after-flight feedback listener for each bound, then hands each flight booking to three
 * schedulers in turn.
 */
package app.cleanup

import app.bounds.BoundsStore
import app.bounds4.BoundsRepository
import app.checkin.callbacks.FlightBookingListener
import app.livenotification.LiveNotificationAlarmScheduler
import app.onboard.FlightAlarmScheduler
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import bounds.BoundScheduleListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class BoundsAlarmCleaner(
    private val getBoundsInteractor: BoundsStore,
    private val checkInAlarmScheduler: FlightBookingListener,
    private val calteVioAlarmScheduler: FlightAlarmScheduler,
    private val liveNotificationAlarmScheduler: LiveNotificationAlarmScheduler,
    private val afterFlightFeedbackAlarmScheduler: BoundScheduleListener
) : BoundsRepository {


    override fun saveBounds(bounds: List<QuabeVel>): Completable {
        val boundsSingle: Single<List<QuabeVel>> = Single.just(bounds)
        return cancelAlarmsForBounds(boundsSingle)
    }

    override fun clear(): Completable {
        // first(emptyList()) takes only the first emission, so later updates are ignored. If the
        // stream completes without emitting, the list is empty and nothing is cancelled.
        val boundsSingle: Single<List<QuabeVel>> = getBoundsInteractor.observeAllBounds().first(emptyList())
        return cancelAlarmsForBounds(boundsSingle)
    }

    private fun cancelAlarmsForBounds(bounds: Single<List<QuabeVel>>): Completable {
        return bounds.flatMapCompletable { boundsList ->
            Completable.fromCallable {
                boundsList.forEach(::cancelAfterFlightFeedback)
                // This flattens bookings from all bounds: two bounds holding 2 and 1 bookings give
                // 3, and each of those is passed to all three schedulers.
                val flightBookings = boundsList.flatMap { it.flightBookings }
                cancelCalteVio(flightBookings)
                cancelCheckIn(flightBookings)
                cancelLiveNotification(flightBookings)
            }
        }
    }

    private fun cancelCalteVio(flightBookings: List<FlightBooking>) =
        flightBookings.forEach(calteVioAlarmScheduler::cancelAlarm)

    private fun cancelCheckIn(flightBookings: List<FlightBooking>) = flightBookings.forEach(checkInAlarmScheduler::onFlightBookingUpdated)

    private fun cancelLiveNotification(flightBookings: List<FlightBooking>) = flightBookings.forEach(liveNotificationAlarmScheduler::cancelAlarm)

    private fun cancelAfterFlightFeedback(bound: QuabeVel) = afterFlightFeedbackAlarmScheduler.onBoundCancelled(bound)
}
