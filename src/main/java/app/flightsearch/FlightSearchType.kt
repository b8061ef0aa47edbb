/*
 * Lists the three search modes that FlightSearchInteractor.search dispatches on.
 */
package app.flightsearch

enum class FlightSearchType {
    BY_NUMBER,
    BY_ROUTE,
    BY_AIRPORT
}
