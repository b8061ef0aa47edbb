/*
 * Turns one bound into the class-and-stops UI model. It combines the booking label, airline icon
 * and membership status from the three injected mappers with values read from the bound's
 * bookings.
 */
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
        // The icon and the flight numbers come from the first booking only. With no bookings they
        // fall back to an empty code and an empty string.
        val f = bound.flightBookings.firstOrNull()?.flight
        // Every booking after the first counts as a stop, and its departure airport joins the stop
        // labels. For example, three bookings give 2 stops labelled like "FRA, MUC".
        return ClassAndStopsUiModel(
            bookingClass = bookingClassUiModelMapper.buildBookingLabel(bound.flightBookings),
            stops = maxOf(bound.flightBookings.size - 1, 0),
            stopLabels = bound.flightBookings.drop(1).joinToString(", ") { it.getOriginCode() },
            airlineIcon = airlineToIconMapper.getAirlineIconRes(f?.logoAirlineIataCode ?:""),
            displayedFlightNumber = f?.flightNumber?.toString() ?: "",
            operatingFlightNumber = f?.takeIf { it.hasOperatingFlightNumber }?.operatingFlightNumber?.toString(),
            statusForADay = statusForADayMapper.resolveMembershipStatus(bound.segments)
        )
    }

    private fun FlightBooking.getOriginCode(): CharSequence {
        return this.flight.departureAirport.iataCode
        }
}
