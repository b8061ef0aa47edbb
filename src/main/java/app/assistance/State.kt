/*
 * Screen state whose defaults describe initial loading with no services found.
 */
package app.assistance

data class State(
    val loading: Boolean = true,
    val error: Boolean = false,
    val airportTitle: String = "",
    val airportIataCode: String = "",
    val services: ServicesState = ServicesState.NoServicesFound
)
