/*
 * A flight detail destination identified by its bound id and flight id.
 */
package app.navigation6

sealed interface FlightRoute : NavDestination {

    data class FlightDetail(
        val boundId: String,
        val flightId: String
    ) : FlightRoute
}
