/*
 * Immutable screen state holding loading and error flags, airport labels and services.
 */
package app.assistance

data class State(
    val loading: Boolean = false,
    val error: Boolean = false,
    val airportTitle: String? = null,
    val airportIataCode: String? = null,
    val services: ServicesState? = null,
)
