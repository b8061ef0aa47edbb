/*
 * Sorts a bound's flight bookings into one DisruptionType, using per-booking statuses from the
 * resolver and two feature flags. classify checks the flags first, then tests the mixed
 * misconnection cases in a fixed priority order before falling back to cancellation-only logic. A
 * rebooking is recognised in two ways: a misconnection counts as rebooked when its flight has a
 * non-null linkId, and a cancellation counts when its irregularStatus is
 * LinkStatus.StatusWithRebooking. The resolver is called again in every check, so one booking's
 * status can be looked up several times per classify call.
 */
package app.flight.anomaly

import app.config5.FeatureConfig
import app.flightstatus3.BookingStatus
import app.rebooking.link.LinkStatus
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import booking.BookingStatusResolver

class DisruptionClassifier(
    private val featureConfig: FeatureConfig,
    private val anomalyProvider: BookingStatusResolver
) {

    fun classify(bound: QuabeVel): DisruptionType {
        val flightBookings = bound.flightBookings

        return when {
            // With rebooking disabled, misconnection is never checked, even if its flag is on.
            !featureConfig.isRebookingEnabled -> {
                classifyCancelledOnly(flightBookings)
            }
            !featureConfig.isMisconnectionEnabled -> {
                classifyWithoutMisconnection(flightBookings)
            }
            hasCancelledWithMisconnectedRebooking(flightBookings) -> {
                DisruptionType.MISCONNECTED_AND_CANCELLED_WITH_REBOOKING
            }
            hasCancelledAndMisconnected(flightBookings) -> {
                DisruptionType.MISCONNECTED_AND_CANCELLED
            }
            hasMisconnectedWithRebooking(flightBookings) -> {
                DisruptionType.MISCONNECTED_WITH_REBOOKING
            }
            hasMisconnectedWithoutRebooking(flightBookings) -> {
                DisruptionType.MISCONNECTED
            }
            else -> classifyBookings(flightBookings)
        }
    }

    private fun classifyWithoutMisconnection(
        flightBookings: List<FlightBooking>
    ): DisruptionType = classifyBookings(flightBookings)

    /**
     * When a booking is a rebooked cancellation, REBOOKING is returned ahead of CANCELLED.
     */
    private fun classifyBookings(
        flightBookings: List<FlightBooking>
    ): DisruptionType = when {
        hasRebookedCancellation(flightBookings) -> DisruptionType.REBOOKING
        hasCancelledBooking(flightBookings) -> DisruptionType.CANCELLED
        else -> DisruptionType.NONE
    }

    /**
     * This uses the same isCancelled test as hasCancelledBooking but skips the rebooking check, so
     * the result can only be CANCELLED or NONE.
     */
    private fun classifyCancelledOnly(
        flightBookings: List<FlightBooking>
    ): DisruptionType = if (flightBookings.any {  anomalyProvider.bookingStatus(it).isCancelled }
    ) {
        DisruptionType.CANCELLED
    } else {
        DisruptionType.NONE
    }

    private fun hasCancelledBooking(
        flightBookings: List<FlightBooking>
    ): Boolean = flightBookings.any {  anomalyProvider.bookingStatus(it).isCancelled }

    private fun hasCancelledAndMisconnected(
        flightBookings: List<FlightBooking>
    ): Boolean = hasCancelledBooking(flightBookings) && hasMisconnectedWithoutRebooking(flightBookings)

    private fun hasCancelledWithMisconnectedRebooking(
        flightBookings: List<FlightBooking>
    ): Boolean = hasCancelledBooking(flightBookings) && hasMisconnectedWithRebooking(flightBookings)

    private fun hasMisconnectedWithRebooking(
        flightBookings: List<FlightBooking>
    ): Boolean = flightBookings.any {
        anomalyProvider.bookingStatus(it) == BookingStatus.MISCONNECTED && it.flight.linkId != null
    }

    private fun hasMisconnectedWithoutRebooking(
        flightBookings: List<FlightBooking>
    ): Boolean = flightBookings.any {
        anomalyProvider.bookingStatus(it) == BookingStatus.MISCONNECTED && it.flight.linkId == null
    }

    private fun hasRebookedCancellation(
        flightBookings: List<FlightBooking>
    ): Boolean = flightBookings.any {
        // This compares the status to CANCELLED by equality rather than through isCancelled, and
        // also requires a rebooking link status.
        anomalyProvider.bookingStatus(it) == BookingStatus.CANCELLED && it.flight.irregularStatus is LinkStatus.StatusWithRebooking
    }

}
