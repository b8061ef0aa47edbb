/*
 * Destinations for an airport map chosen by IATA code, optionally also given arrival and departure
 * gates.
 */
package app.navigation6

sealed interface AirportRoute : NavDestination {

    data class AirportMap(
        val airportIataCode: String
    ) : AirportRoute

    data class AirportMapWithGates(
        val airportIataCode: String,
        val arrivalGate: String,
        val departureGate: String
    ) : AirportRoute
}
