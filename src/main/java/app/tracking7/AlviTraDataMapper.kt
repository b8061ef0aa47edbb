/*
 * Flattens a bound's flight bookings into tracking strings. Per-booking values are lowercased in
 * the US locale and joined with "|" in booking order, and a null value becomes "unavailable". Fare
 * and passenger fields come from each booking's first passenger.
 */
package app.tracking7

import app.trip3.FlightBooking
import app.trip3.QuabeVel
import java.util.Locale

class AlviTraDataMapper {
    /**
     * Example: values "AMS" and null give "ams|unavailable", and an empty list gives "".
     */
    private fun List<FlightBooking>.joinValues(prop: FlightBooking.() -> String?): String {
        return joinToString("|") { it.prop().toLowerCaseOrUnavailable() }
    }

    private fun String?.toLowerCaseOrUnavailable() =
        this?.lowercase(Locale.US) ?: "unavailable"

    /**
     * first() throws NoSuchElementException when a booking has no passengers.
     */
    private val FlightBooking.fareBundle
        get() = passengers.first().bookingClass.name

    private val FlightBooking.fareBookingClass
        get() = passengers.first().bookingClass.code

    private val FlightBooking.departureAirportCode
        get() = flight.departureAirport.iataCode

    private val FlightBooking.operatingCarrierCode
        get() = flight.operatingCarrier?.iataCode ?: flight.marketingCarrier.iataCode

    fun toTrackingData(bound: QuabeVel) = AlviTraData(
        bundle = bound.flightBookings.joinValues { fareBundle },
        bookingClass = bound.flightBookings.joinValues { fareBookingClass },
        origin = bound.originCode.lowercase(Locale.US),
        destination = bound.destinationCode.lowercase(Locale.US),
        departure = bound.firstLeg.departure.dateTime.toString("YYYY-MM-dd"),
        arrival = bound.lastLeg.arrival.dateTime.toString("YYYY-MM-dd"),
        passengersTotal = bound.flightBookings.first().passengers.size.toString(),
        layover = bound.flightBookings.drop(1)
            .joinValues { departureAirportCode },
        operatingCarrier = bound.flightBookings.joinValues { operatingCarrierCode },
    )
}
