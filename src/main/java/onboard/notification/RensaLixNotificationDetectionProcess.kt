/*
 * Turns the current bounds into onboard-menu notifications. A sync reads the first bounds
 * snapshot, flattens it into bookings, narrows them through the active, next-info and file
 * filters, and stores the result in pendingBookings. The full detection run first cancels the
 * alarms of the previously stored bookings, then syncs, then schedules a notification for each
 * newly stored booking. The stored list is the only shared state, and every read or replacement
 * locks on the list itself.
 */
package onboard.notification

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import booking.ActiveBookingFilter
import app.bounds.BoundsStore
import app.logging3.CrashReporter
import caltevio.notification.CalteVioNotificationScheduler
import nextinfo.NextInfoBookingFilter
import app.onboard.FlightAlarmScheduler
import app.onboard.CalteVioFileFilter
import app.trip3.FlightBooking
import app.trip3.QuabeVel

class RensaLixNotificationDetectionProcess(
        private val getBoundsInteractor: BoundsStore,
        private val calteVioAvailableAlarmScheduler: FlightAlarmScheduler,
        private val cancelledBookingFilter: ActiveBookingFilter,
        private val nextInfoBookingFilter: NextInfoBookingFilter,
        private val onboardingMenuAvailableForBookingFilter: CalteVioFileFilter,
        private val scheduleCalteVioNotificationInteractor: CalteVioNotificationScheduler
) {
    /**
     * Concatenates bookings in bound order: bounds holding two and one bookings give a list of
     * three.
     */
    private object BoundsBookingsFlattener : Function<List<QuabeVel>, List<FlightBooking>> {
        override fun apply(bounds: List<QuabeVel>) = bounds.flatMap { it.flightBookings }
    }
    private class CancelledBookingFilterMapper(private val filter: ActiveBookingFilter) : Function<List<FlightBooking>, List<FlightBooking>> {
        override fun apply(flightBookings: List<FlightBooking>) = filter.filterActive(flightBookings)
    }
    private class NextInfoBookingFilterMapper(private val filter: NextInfoBookingFilter) : Function<List<FlightBooking>, List<FlightBooking>> {
        override fun apply(flightBookings: List<FlightBooking>) = filter.filter(flightBookings)
    }
    private class OnboardingMenuAvailableFilterMapper(private val filter: CalteVioFileFilter) : Function<List<FlightBooking>, List<FlightBooking>> {
        override fun apply(flightBookings: List<FlightBooking>) = filter.filterBookingsWithFiles(flightBookings)
    }
    private class ScheduleNotificationMapper(private val scheduler: CalteVioNotificationScheduler) : Function<FlightBooking, Completable> {
        override fun apply(flightBooking: FlightBooking) = scheduler.scheduleIfAllowed(flightBooking)
    }
    private object NotificationErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            CrashReporter.report(error)
        }
    }
    /**
     * Holds the filtered bookings from the last sync; read only through snapshotPendingBookings
     * and written only through replacePendingBookings.
     */
    private val pendingBookings: MutableList<FlightBooking> = mutableListOf()
    private fun cancelAlarms(bookings: List<FlightBooking>) {
        bookings.forEach(calteVioAvailableAlarmScheduler::cancelAlarm)
    }
    /**
     * fromCallable defers the snapshot to subscription time, so the cancelled alarms belong to the
     * bookings stored before this run's sync.
     */
    private fun createPendingFlushCompletable(): Completable = Completable.fromCallable {
        val bookings = snapshotPendingBookings()
        cancelAlarms(bookings)
    }

    private fun runBoundsSync(): Completable {
        // first(emptyList()) uses only the first emission; if the source completes empty, the
        // empty list clears the stored bookings. A failure here propagates, so a detection run
        // then skips scheduling.
        return getBoundsInteractor
                .observeAllBounds()
                .first(emptyList())
                .map(BoundsBookingsFlattener)
                .let(::applyCancelledFilter)
                .let(::applyNextInfoFilter)
                .let(::applyOnboardingFilter)
                .doOnSuccess { bookings: List<FlightBooking> -> replacePendingBookings(bookings) }
                .ignoreElement()
    }
    private fun applyCancelledFilter(s: Single<List<FlightBooking>>): Single<List<FlightBooking>> {
        return s.map(CancelledBookingFilterMapper(cancelledBookingFilter))
    }

    private fun applyNextInfoFilter(s: Single<List<FlightBooking>>): Single<List<FlightBooking>> {
        return s.map(NextInfoBookingFilterMapper(nextInfoBookingFilter))
    }

    private fun applyOnboardingFilter(s: Single<List<FlightBooking>>): Single<List<FlightBooking>> {
        return s.map(OnboardingMenuAvailableFilterMapper(onboardingMenuAvailableForBookingFilter))
    }

    /**
     * Copies under the lock so callers can iterate without seeing a concurrent replacement.
     */
    private fun snapshotPendingBookings(): List<FlightBooking> {
        synchronized(pendingBookings) {
            return pendingBookings.toList()
        }
    }
    private fun replacePendingBookings(flightBookings: List<FlightBooking>): Boolean {
        synchronized(pendingBookings) {
            pendingBookings.clear()
            // The returned flag is false when the new list is empty; runBoundsSync ignores it.
            return pendingBookings.addAll(flightBookings)
        }
    }
    /**
     * All scheduling Completables run merged; the first error cancels the rest of the batch, is
     * reported to CrashReporter and is then turned into completion, so the caller never sees it.
     */
    private fun scheduleNotifications(flightBookings: List<FlightBooking>): Completable {
        return Observable
                .fromIterable(flightBookings)
                .flatMapCompletable(ScheduleNotificationMapper(scheduleCalteVioNotificationInteractor))
                .doOnError(NotificationErrorLogger)
                .onErrorComplete()
    }

    private fun flushPendingNotifications(): Completable {
        // The deferred snapshot runs only after the preceding sync has completed, so it reads the
        // freshly stored bookings.
        return Single.fromCallable { snapshotPendingBookings() }.flatMapCompletable { flightBookings -> scheduleNotifications(flightBookings) }
    }

    fun syncBoundsNotifications(): Completable {
        return runBoundsSync()
    }

    /**
     * Example: with [X, Y] stored and a sync yielding [Y, Z], alarms for X and Y are cancelled,
     * the list becomes [Y, Z], and notifications are scheduled for Y and Z.
     */
    fun runDetectionProcess(): Completable {
        return createPendingFlushCompletable()
                .andThen(runBoundsSync())
                .andThen(flushPendingNotifications())
    }
}
