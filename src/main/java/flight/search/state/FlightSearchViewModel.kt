/*
 * Holds flight search screen state: a flight list, a mutable search criteria object and the
 * selected flight. Selecting a flight by id copies its departure date, number and marketing
 * carrier into the by-number criteria.
 */
package flight.search.state

import app.flightstatus5.OldFlightStatusSearchCriteria as FlightStatusSearchCriteria
import app.trip3.Flight
import base.BaseViewModel

class FlightSearchViewModel : BaseViewModel() {
    var flights: List<Flight> = emptyList()
    var selectedFlight: Flight? = null
        private set

    var searchCriteria: FlightStatusSearchCriteria = FlightStatusSearchCriteria.DEFAULT
    private var flightId: String = ""

    fun clearSearchCriteria() {
        searchCriteria.reset()
    }

    fun selectFlight(flightId: String) {
        this.flightId = flightId
        // An id that matches nothing in flights leaves the criteria and selectedFlight unchanged.
        flights.find { it.id == flightId }?.let(::applyFlightToCriteria)
    }

    fun applyFlightToCriteria(flight: Flight) {
        searchCriteria.byNumberCriteria.apply {
            date = flight.departure.dateTime.toLocalDate()
            flightNumber = flight.number
            marketingAirlineIata = flight.marketingCarrier.iataCode
        }

        selectedFlight = flight
    }
}
