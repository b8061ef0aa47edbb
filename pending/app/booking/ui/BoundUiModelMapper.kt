package app.booking.ui

import allFlights.classAndStopsInfo.ClassAndStopsUiModel
import app.trip3.FlightBooking
import app.trip3.QuabeVel

class BoundUiModelMapper(
    private val bookingClassUiModelMapper: BookingLabelMapper,
    private val airlineToIconMapper: AirlineIconMapper,
    private val statusForADayMapper: MembershipStatusResolver,
) {

    fun toUiModel(bound: QuabeVel): ClassAndStopsUiModel {
        // The icon, seat and meal details come from the first booking's flight only.
        val f = bound.flightBookings.firstOrNull()?.flight
        val isSegmentMode = f?.isSegmentMode ?: false
        return ClassAndStopsUiModel(
            bookingClass = bookingClassUiModelMapper.buildBookingLabel(bound.flightBookings),
            stopCount = maxOf(bound.flightBookings.size - 1, 0),
            stopCities = bound.flightBookings.drop(1).joinToString(", ") { it.getOriginCode() },
            airlineIcon = airlineToIconMapper.getAirlineIconRes(f?.airlineCode ?:""),
            changeSeatDetails = f?.changeSeatDetails?.toString() ?:"",
            mealDetails = if (isSegmentMode)f?.mealDetails?.toString()?:"" else null,
            membershipStatus = statusForADayMapper.resolveMembershipStatus(bound.segments)
        )
    }

    private fun FlightBooking.getOriginCode(): CharSequence {
        return this.flight.origin.code
        }
}
