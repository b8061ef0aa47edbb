/*
 * Outcomes of a flight status search: one or several flights found, or a kind of error.
 */
package flightstatus.search

enum class FlightStatusResult {
    FLIGHT_FOUND,
    FLIGHTS_FOUND,
    NO_FLIGHTS_FOUND_ERROR,
    ENDPOINT_GONE_ERROR,
    OTHER_ERROR
}
