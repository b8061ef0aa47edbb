/*
 * Display categories onto which FlightStatus, PassengerStatus and Disruption map their states.
 */
package app.flightstatus3

enum class StatusType {
    ERROR,
    INFO,
    SUCCESS,
    WARNING,
    NONE
}
