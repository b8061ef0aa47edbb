/*
 * Decides, for each bound, whether an after-flight feedback alarm should be set or cleared, and
 * passes that decision to the BoundScheduleListener. Only bounds where some booking's
 * isOperatedByGroupCarrier() is true are considered; all others are left untouched. Each bound is
 * handled inside runBlocking, so the calling thread waits for the repository's feedback count
 * before moving to the next bound.
 */
package app.feedback.injection

import app.flightstatus3.BookingStatus
import app.trip3.QuabeVel
import bounds.BlockingBoundsHandler
import bounds.BoundScheduleListener
import booking.BookingStatusResolver
import feedback.repository.FeedbackRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class AfterFlightFeedbackNotificationSchedulerImpl(
    private val afterFlightFeedbackAlarmScheduler: BoundScheduleListener,
    private val anomalyProvider: BookingStatusResolver,
    private val feedbackRepository: FeedbackRepository
) : BlockingBoundsHandler {

    override fun processBounds(bounds: List<QuabeVel>) {
        bounds.forEach { quabeVel ->
            runBlocking {
                if (quabeVel.hasAnomaly()) {
                    // Elvis binds tighter than '>', so this reads as (count ?: 0) > 0: a null flow
                    // counts as zero, and a count of 2 gives true.
                    val lastBoundExists = feedbackRepository.getFeedbackCount(quabeVel.groupCode)?.first() ?: 0 > 0
                    val scheduledTime =
                        quabeVel
                            .lastLeg
                            .arrival
                            .scheduledTime

                    val hasAnomaly = quabeVel.flightBookings.any { flightBooking ->
                        anomalyProvider.bookingStatus(flightBooking) != BookingStatus.NONE
                    }

                    if (hasAnomaly) {
                        afterFlightFeedbackAlarmScheduler.onBoundCancelled(quabeVel)
                    } else if (!lastBoundExists) {
                        // An arrival time already in the past neither schedules nor cancels, so
                        // any alarm set earlier stays as it was.
                        if (scheduledTime.isAfterNow) {
                            afterFlightFeedbackAlarmScheduler.onBoundScheduled(quabeVel, scheduledTime)
                        }
                    } else {
                        afterFlightFeedbackAlarmScheduler.onBoundCancelled(quabeVel)
                    }
                }
            }
        }
    }

    private fun QuabeVel.hasAnomaly(): Boolean {
        return flightBookings.any { it.isOperatedByGroupCarrier() }
    }
}
