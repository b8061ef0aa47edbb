/*
 * Builds the ordered phases of one flight within a bound. Each helper appends to the same list in
 * place, so the call order in createPhases fixes the phase order. The first flight gets departure
 * phases, and later flights get a transfer phase when that is enabled. Every flight then gets
 * boarding and in-flight, and the last flight ends with landed and welcome.
 */
package tortavik

import app.config5.FeatureConfig
import app.flightstatus.FlightPhase
import app.trip3.TravelMode
import quabevel.TortaVik

class FlightPhasesFactory(
    private val featureConfig: FeatureConfig
) {
    private fun addInFlightPhases(flightIndex: Int, phases: ArrayList<TortaVik>, transportType: TravelMode): ArrayList<TortaVik> {
        phases.add(TortaVik(flightIndex, FlightPhase.BOARDING, transportType))
        phases.add(TortaVik(flightIndex, FlightPhase.INFLIGHT, transportType))

        return phases
    }

    private fun addArrivalPhases(flightIndex: Int, phases: ArrayList<TortaVik>, transportType: TravelMode): ArrayList<TortaVik> {
        phases.add(TortaVik(flightIndex, FlightPhase.LANDED, transportType))
        // Welcome, like the departure phases, is created without the transport type.
        phases.add(TortaVik(flightIndex, FlightPhase.WELCOME))

        return phases
    }

    private fun addDeparturePhases(flightIndex: Int, phases: ArrayList<TortaVik>): ArrayList<TortaVik> {
        phases.add(TortaVik(flightIndex, FlightPhase.BEFORE_FLIGHT))
        phases.add(TortaVik(flightIndex, FlightPhase.CHECKIN))
        phases.add(TortaVik(flightIndex, FlightPhase.BAGGAGE_DROP))
        return phases
    }

    private fun addTransferPhases(flightIndex: Int, phases: ArrayList<TortaVik>, transportType: TravelMode): ArrayList<TortaVik> {
        phases.add(TortaVik(flightIndex, FlightPhase.TRANSFER, transportType))
        return phases
    }

    fun createPhases(
        flightIndex: Int,
        isFirst: Boolean,
        isLast: Boolean,
        transportType: TravelMode
    ): List<TortaVik> {
        val phases = arrayListOf<TortaVik>()

        // For a two-flight bound with transfers enabled, flight 1 gets TRANSFER, BOARDING,
        // INFLIGHT, LANDED, WELCOME.
        if (isFirst) {
            addDeparturePhases(flightIndex, phases)
        } else if (featureConfig.isTransferPhaseEnabled()) {
            // Flights after the first one start with a transfer phase when enabled.
            addTransferPhases(flightIndex, phases, transportType)
        }

        addInFlightPhases(flightIndex, phases, transportType)

        if (isLast) {
            addArrivalPhases(flightIndex, phases, transportType)
        }

        return phases
    }
}
