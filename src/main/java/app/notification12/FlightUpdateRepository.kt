/*
 * Declares suspending writes for one flight's stored gate and estimated departure, plus recording
 * its current departure gate as history.
 */
package app.notification12

import app.flightstatus.FlightId
import org.joda.time.DateTime

interface FlightUpdateRepository {

    suspend fun updateGate(flightId: FlightId, newGate: String)

    suspend fun updateEstimatedDeparture(flightId: FlightId, newEtd: DateTime)

    suspend fun storePreviousDepartureGate(flightId: FlightId)
}
