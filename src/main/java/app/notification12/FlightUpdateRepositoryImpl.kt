/*
 * Applies flight changes to local storage. Gate and departure-time updates go straight to the
 * flight DAO, keyed by airline code, number and date. storePreviousDepartureGate reads the stored
 * flight, maps it to the domain model, and appends its gate as a change-history row stamped with
 * the clock's epoch millis.
 */
package app.notification12

import app.coroutines.awaitSingleNullable
import app.data.flighthistory.FlightChangeHistoryDao
import app.data.flighthistory.FlightChangeHistoryMapper
import datetime.EpochClock
import app.flight2.FlightDao
import app.flight2.FlightMapper
import app.flightstatus.FlightId
import flight.history.FlightChangeHistory
import flight.history.UpdateType
import org.joda.time.DateTime

class FlightUpdateRepositoryImpl(
    private val flightDao: FlightDao,
    private val flightMapper: FlightMapper,
    private val flightChangeHistoryMapper: FlightChangeHistoryMapper,
    private val flightChangeHistoryDao: FlightChangeHistoryDao,
    private val currentTimestampProvider: EpochClock,
) : FlightUpdateRepository {
    override suspend fun updateGate(flightId: FlightId, newGate: String) {
        flightDao.updateGate(
            airlineCode = flightId.flightNumber.airlineIata,
            flightNumber = flightId.flightNumber.number,
            date = flightId.flightDate,
            newGate = newGate
        )
    }

    override suspend fun updateEstimatedDeparture(flightId: FlightId, newEtd: DateTime) {
        flightDao.updateEtd(
            airlineCode = flightId.flightNumber.airlineIata,
            flightNumber = flightId.flightNumber.number,
            date = flightId.flightDate,
            newEtd = newEtd
        )
    }

    /**
     * This method records the gate stored now, so the row holds the previous gate only when it is
     * called before updateGate changes it.
     */
    override suspend fun storePreviousDepartureGate(flightId: FlightId) {
        // Awaits one emission of the flight relation looked up by its key; a null result means no
        // flight is stored.
        val flightRel = flightDao.observeRelById(flightId.flightKey).awaitSingleNullable()
        val flight = flightRel?.let { flightMapper.toDomain(it) }
        // Returns without writing history when the flight, its departure event or its gate is
        // null.
        val departureGateValue = flight?.departureEvent?.gate
            ?: return

        val historyEntity = FlightChangeHistory(
            flightId = flight.flightId,
            timestamp = currentTimestampProvider.epochMillis,
            updateType = UpdateType.DEPARTURE_GATE_CHANGE,
            lastValue = departureGateValue
        ).let { flightChangeHistoryMapper.toEntity(it) }

        flightChangeHistoryDao.insert(historyEntity)
    }
}
