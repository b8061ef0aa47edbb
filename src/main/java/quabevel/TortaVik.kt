package quabevel

import app.flightstatus.FlightPhase
import app.trip3.TravelMode

/**
 * Associates a [FlightPhase] with a flight index and a transport type.
 */
data class TortaVik(
    val flightIndex: Int,
    val flightPhase: FlightPhase,
    val transportType: TravelMode = TravelMode.AIRCRAFT,
) {
    // The transport type is left out of the string form.
    override fun toString(): String = "TortaVik(flightIndex=$flightIndex, flightPhase=$flightPhase)"

    companion object Factory{
        /**
         * One shared instance: the first flight (index 0) before the flight, with the default
         * aircraft transport type.
         */
        private val INITIAL = TortaVik(0, FlightPhase.BEFORE_FLIGHT)
        val initial: TortaVik get() = INITIAL
    }
}
