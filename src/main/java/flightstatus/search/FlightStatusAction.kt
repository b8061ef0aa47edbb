/*
 * Names the actions the search screen can request; GET_UPDATE is the only one.
 */
package flightstatus.search

enum class FlightStatusAction {
    GET_UPDATE
}
