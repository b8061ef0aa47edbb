/*
 * Builds the styled irregularity text shown for a bound. buildMessage asks DisruptionClassifier
 * for the bound's DisruptionType and sends each type to one of the private builders. Every builder
 * returns through createMessage, which formats one string resource with a single parameter via
 * ResourceProvider and applies R.style.IrregularityText. The misconnection builders do not rely on
 * the classification alone: they check adjacent booking pairs in bound order and use
 * BookingStatusResolver's status of the later booking to choose the more specific text.
 */
package app.irregularity

import androidx.annotation.StringRes
import booking.BookingStatusResolver
import app.common.ResourceProvider
import app.flight.anomaly.DisruptionClassifier
import app.flight.anomaly.DisruptionType
import app.flightstatus3.BookingStatus
import app.trip3.Bound
import app.trip3.FlightBooking
import app.trip3.IrregularBookingsData
import irreg.IrregTextUiModel

class IrregularityMessageFactory(
    private val stringProvider: ResourceProvider,
    private val irregScenarioMapper: DisruptionClassifier,
    private val anomalyProvider: BookingStatusResolver,
) {
    private fun createMessage(
        @StringRes resId: Int,
        parameter: String,
    ): IrregTextUiModel =
        IrregTextUiModel(stringProvider.getStringFormatted(resId, parameter), R.style.IrregularityText)

    private fun createCancelledMessage(
        bound: Bound,
        cancelledFlightBookings: List<FlightBooking>,
    ): IrregTextUiModel {
        val cityName = bound.destinationCode
        // The choice depends only on how many cancelled bookings the caller passed in, and both
        // texts receive the bound's destination code. For example, zero or one booking gives the
        // single-flight change text, while two or more give the multi-booking cancel text.
        return when (cancelledFlightBookings.size) {
            0, 1 -> createMessage(R.string.TRIP2_FLIGHT_CHANGE_TEXT4, cityName)
            else -> createMessage(R.string.TRIP2_BOOKING_NEW_IRREGULARITY2_CANCEL, cityName)
        }
    }

    private fun createMisconnectedMessage(bound: Bound): IrregTextUiModel {
        // zipWithNext pairs neighbours, so bookings [A, B, C] are checked as (A, B) and (B, C). A
        // bound with fewer than two bookings yields no pairs and falls through to the generic
        // misconnected banner.
        val hasUpgradedMisconnected = bound.flightBookings.zipWithNext().any { (booking1, booking2) ->
            isRebookingAndMisconnected(booking1, booking2)
        }

        return if (hasUpgradedMisconnected) {
            createMessage(R.string.TRIP2_IRREGULARITY1_MSG6, "")
        } else {
            createMessage(R.string.everdrop_banner_misconnected_2115, "")
        }
    }

    private fun createMisconnectedAndCancelledMessage(bound: Bound): IrregTextUiModel {
        val hasUpgradedMisconnected = bound.flightBookings.zipWithNext().any { (booking1, booking2) ->
            isCancelledAndMisconnected(booking1, booking2)
        }

        return if (hasUpgradedMisconnected) {
            createMessage(R.string.TRIP2_IRREGULARITY1_MSG7, "")
        } else {
            createMessage(R.string.everdrop_banner_misconnected_2115, "")
        }
    }

    private fun isCancelledAndMisconnected(
        booking1: FlightBooking,
        booking2: FlightBooking,
    ): Boolean {
        // The two bookings are checked differently: the earlier one needs only the isCancelled
        // flag, while the later one must equal MISCONNECTED exactly.
        return anomalyProvider.bookingStatus(booking1).isCancelled && anomalyProvider.bookingStatus(booking2) == BookingStatus.MISCONNECTED
    }

    private fun isRebookingAndMisconnected(
        booking1: FlightBooking,
        booking2: FlightBooking,
    ): Boolean {
        // Uses the first flight's rebooking link, not its booking status, and the second
        // booking's status. Guess: the link stands for the rebooking (as in DisruptionClassifier).
        return booking1.flight.linkId != null && anomalyProvider.bookingStatus(booking2) == BookingStatus.MISCONNECTED
    }

    fun buildMessage(
        bound: Bound,
        bookings: IrregularBookingsData,
    ): IrregTextUiModel {
        val irregularityType = irregScenarioMapper.classify(bound)

        // This when is exhaustive with no else branch, so any new DisruptionType must be mapped
        // here. Each WITH_REBOOKING variant shares a builder with its plain counterpart. Only the
        // CANCELLED and REBOOKING branch reads the bookings argument.
        return when (irregularityType) {
            DisruptionType.CANCELLED, DisruptionType.REBOOKING -> createCancelledMessage(bound, bookings.cancelledBookings)
            DisruptionType.MISCONNECTED, DisruptionType.MISCONNECTED_WITH_REBOOKING -> createMisconnectedMessage(bound)
            DisruptionType.MISCONNECTED_AND_CANCELLED, DisruptionType.MISCONNECTED_AND_CANCELLED_WITH_REBOOKING -> createMisconnectedAndCancelledMessage(bound)
            DisruptionType.NONE -> createMessage(R.string.TRIP2_IRREGULARITY1_MSG2, "")
        }
    }
}
