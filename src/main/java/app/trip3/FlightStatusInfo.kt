package app.trip3

import app.flightstatus3.FlightStatus

/** A flight status as the resolver reads it (app.flightstatus.FlightStatusResolver); null when unknown. */
class FlightStatusInfo(private val status: FlightStatus?) {
    fun flightStatus(): FlightStatus? = status
}
