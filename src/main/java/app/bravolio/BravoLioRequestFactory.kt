/*
 * Builds one delayed-baggage request from a passenger and their ordered flights: the first
 * flight's departure airport gives the origin, the last flight's arrival airport gives the
 * destination, and each flight becomes one BravoLioFlight in the same order.
 */
package app.bravolio

import app.common.ApplicationLocaleProvider
import app.trip3.Flight
import app.trip3.Passenger
import com.ixlelia.lhgroupapp.baggage.api.delayed.BravoLioFlight
import com.ixlelia.lhgroupapp.baggage.api.delayed.BravoLioRequest

class BravoLioRequestFactory(private val localeProvider: ApplicationLocaleProvider) {

    fun createRequest(flights: List<Flight>, passenger: Passenger, baggageList: List<String>): BravoLioRequest {
        val firstName = passenger.firstName
        val lastName = passenger.lastName
        // An empty flight list, or a missing airport or code, gives an empty string rather than
        // null.
        val origin = flights.firstOrNull()?.departureAirport?.iataCode.orEmpty()
        val destination = flights.lastOrNull()?.arrivalAirport?.iataCode.orEmpty()
        val title = passenger.title.orEmpty()
        val seniorCard = passenger.membershipStatus.name
        // For language "de" and region "DE" this yields "de-DE".
        val flavor = "${localeProvider.language}-${localeProvider.region}"
        val itineraryFlights = flights.map {
            val flightNumber = it.number.toString()
            val operatingAirline = it.operatingCarrier.iataCode.toString()
            val marketingAirline = it.marketingCarrier.iataCode.toString()
            // The booking class is read from the passenger, so every flight entry carries the same
            // code.
            val bookingClass = passenger.bookingClass.code.orEmpty()
            BravoLioFlight(flightNumber, operatingAirline, marketingAirline, bookingClass)
        }
        return BravoLioRequest(
            firstName = firstName,
            lastName = lastName,
            baggageList = baggageList,
            origin = origin,
            destination = destination,
            title = title,
            seniorCard = seniorCard,
            flavor = flavor,
            itineraryFlights = itineraryFlights,
        )
    }
}
