/*
 * Assembles the request body for one bound. The booking code comes from the booking, the language
 * from the app locale, and the ticket number and membership status from the passenger. Each flight
 * booking in the bound becomes a flight entry whose travel class is found by that ticket number.
 */
package app.taltevel

import app.common.ApplicationLocaleProvider
import app.trip3.FlightBooking
import app.trip3.Passenger
import app.trip3.QuabeVel
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

class DorviVoRequestBodyFactory(
    private val applicationLocaleProvider: ApplicationLocaleProvider
) {

    fun buildRequestBody(bound: QuabeVel, flightBooking: FlightBooking, passenger: Passenger): DorviVoServiceRequestBody {
        // A missing ticket number becomes an empty string. The travel-class lookup then never
        // matches a passenger whose ticket number is null.
        val ticketNumber = passenger.ticketNumber.orEmpty()
        val bookingCode = flightBooking.tripPnr
        val language = applicationLocaleProvider.language
        val membershipStatus = passenger.membershipStatusName()
        val flights = bound.flightBookings.map { it.buildFlight(ticketNumber) }

        return DorviVoServiceRequestBody(bookingCode, ticketNumber, language, membershipStatus, flights)
    }

    private fun FlightBooking.buildFlight(ticketNumber: String): DorviVoServiceRequestFlight {
        val flightNumber = flight.flightNumber.toString()
        val origin = flight.origin.iataCode
        val destination = flight.destination.iataCode
        val date = flight.departureDate.toString()
        // Takes the booking class of the first passenger on this flight booking whose ticket
        // number matches; with no match the class is null.
        val travelClass = this.passengers.firstOrNull { it.ticketNumber == ticketNumber }?.bookingClass?.code

        return DorviVoServiceRequestFlight(flightNumber, origin, destination, date, travelClass)
    }

    private fun Passenger.membershipStatusName(): String? =
        when (this.membershipStatus) {
            // NONE is sent as null; every other status is sent as its toString text.
            MembershipStatus.NONE -> null
            else -> this.membershipStatus.toString()
        }
}
