package onboard.notification

import Qu.b_2
import Qu.o_2
import Qu.s_2
import Uu.e_2
import Uu.h_2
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
    private object BoundsBookingsFlattener : h_2<List<QuabeVel>, List<FlightBooking>> {
        override fun apply(bounds: List<QuabeVel>) = bounds.flatMap { it.flightBookings }
    }
    private class CancelledBookingFilterMapper(private val filter: ActiveBookingFilter) : h_2<List<FlightBooking>, List<FlightBooking>> {
        override fun apply(flightBookings: List<FlightBooking>) = filter.filterActive(flightBookings)
    }
    private class NextInfoBookingFilterMapper(private val filter: NextInfoBookingFilter) : h_2<List<FlightBooking>, List<FlightBooking>> {
        override fun apply(flightBookings: List<FlightBooking>) = filter.filter(flightBookings)
    }
    private class OnboardingMenuAvailableFilterMapper(private val filter: CalteVioFileFilter) : h_2<List<FlightBooking>, List<FlightBooking>> {
        override fun apply(flightBookings: List<FlightBooking>) = filter.filterBookingsWithFiles(flightBookings)
    }
    private class ScheduleNotificationMapper(private val scheduler: CalteVioNotificationScheduler) : h_2<FlightBooking, b_2> {
        override fun apply(flightBooking: FlightBooking) = scheduler.schedule(flightBooking)
    }
    private object NotificationErrorLogger : e_2<Throwable> {
        override fun accept(error: Throwable) {
            CrashReporter.report(error)
        }
    }
    /**
     * Read and written only inside synchronized blocks on this list, via snapshotPendingBookings
     * and replacePendingBookings.
     */
    private val pendingBookings: MutableList<FlightBooking> = mutableListOf()
    private fun cancelAlarms(bookings: List<FlightBooking>) {
        bookings.forEach(calteVioAvailableAlarmScheduler::cancelAlarm)
    }
    /**
     * Cancels alarms for whatever bookings are pending when this runs, which are those kept by the
     * previous sync.
     */
    private fun createPendingFlushCompletable(): b_2 = b_2.z {
        val bookings = snapshotPendingBookings()
        cancelAlarms(bookings)
    }

    /**
     * Keeps active bookings, then those passing the next-info filter, then those with onboard menu
     * files. The result replaces the pending list.
     */
    private fun runBoundsSync(): b_2 {
        return getBoundsInteractor
                .getBounds()
                .A(emptyList())
                .t(BoundsBookingsFlattener)
                .let(::applyCancelledFilter)
                .let(::applyNextInfoFilter)
                .let(::applyOnboardingFilter)
                .i { bookings: List<FlightBooking> -> replacePendingBookings(bookings) }
                .r()
    }
    private fun applyCancelledFilter(s: s_2<List<FlightBooking>>): s_2<List<FlightBooking>> {
        return s.t(CancelledBookingFilterMapper(cancelledBookingFilter))
    }

    private fun applyNextInfoFilter(s: s_2<List<FlightBooking>>): s_2<List<FlightBooking>> {
        return s.t(NextInfoBookingFilterMapper(nextInfoBookingFilter))
    }

    private fun applyOnboardingFilter(s: s_2<List<FlightBooking>>): s_2<List<FlightBooking>> {
        return s.t(OnboardingMenuAvailableFilterMapper(onboardingMenuAvailableForBookingFilter))
    }

    /**
     * Copies under the lock so callers can iterate without holding it while the list is replaced.
     */
    private fun snapshotPendingBookings(): List<FlightBooking> {
        synchronized(pendingBookings) {
            return pendingBookings.toList()
        }
    }
    /**
     * Clear and add share one lock, so a snapshot never sees a half-replaced list. Returns false
     * when the new list is empty.
     */
    private fun replacePendingBookings(flightBookings: List<FlightBooking>): Boolean {
        synchronized(pendingBookings) {
            pendingBookings.clear()
            return pendingBookings.addAll(flightBookings)
        }
    }
    /**
     * Schedules each booking separately. Errors go to NotificationErrorLogger, which reports them
     * to CrashReporter.
     */
    private fun scheduleNotifications(flightBookings: List<FlightBooking>): b_2 {
        return o_2
                .C(flightBookings)
                .w(ScheduleNotificationMapper(scheduleCalteVioNotificationInteractor))
                .t(NotificationErrorLogger)
                .E()
    }

    /**
     * The snapshot is taken inside the lambda, not when this method builds the chain.
     */
    private fun flushPendingNotifications(): b_2 {
        return s_2.q { snapshotPendingBookings() }.n { flightBookings -> scheduleNotifications(flightBookings) }
    }

    /**
     * Only refreshes the pending list. It neither cancels alarms nor schedules notifications.
     */
    fun syncBoundsNotifications(): b_2 {
        return runBoundsSync()
    }

    /**
     * Composed in order: cancel the old pending bookings' alarms, sync and replace the pending
     * list, then schedule notifications for the pending list.
     */
    fun runDetectionProcess(): b_2 {
        return createPendingFlushCompletable()
                .f(runBoundsSync())
                .f(flushPendingNotifications())
    }
}
