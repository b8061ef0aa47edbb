/*
 * Stores flights together with their airports, aircraft and airlines. Subclasses supply the
 * queries and the single-row flight insert and update. insertRel and updateRel both write the
 * related rows through upsertRelated first, then pass the flight to insertOrUpdateFlight. That
 * method tries an insert and falls back to an update when the insert returns -1. insertRelsAsync
 * runs insertRel for each item inside a Completable.
 */
package app.flight2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import logging.Logger2
import org.joda.time.DateTime
import org.joda.time.LocalDate

abstract class FlightDao protected constructor(
    private val database: AppDatabase,
) {

    abstract fun observeRelById(id: String): Maybe<FlightDBRel>

    abstract fun observeAllRels(): Flowable<List<FlightDBRel>>

    abstract fun deleteAllFlights(): Completable

    abstract fun updateFlight(flight: Flight)

    abstract fun insertFlight(flight: Flight): Long

    abstract suspend fun updateGate(airlineCode: String, flightNumber: String, date: LocalDate, newGate: String)

    abstract suspend fun updateEtd(airlineCode: String, flightNumber: String, date: LocalDate, newEtd: DateTime)

    open fun insertRel(flightDBRel: FlightDBRel) {
        // Related rows are written before the flight row, and the log reads the flight before it
        // is stored.
        upsertRelated(flightDBRel)
        Logger2.log("Update with flight - ${flightDBRel.flight}")
        insertOrUpdateFlight(flightDBRel.flight)
    }

    /**
     * Like insertRel, the flight is inserted or, if that insert does not take place, updated.
     */
    open fun updateRel(flightDBRel: FlightDBRel) {
        upsertRelated(flightDBRel)
        Logger2.log("Update with flight - ${flightDBRel.flight}")
        insertOrUpdateFlight(flightDBRel.flight)
    }

    abstract fun deleteAllRels(): Completable

    open fun insertRelsAsync(flightDBRels: List<FlightDBRel>): Completable {
        // fromCallable delays the loop until subscription. An exception thrown by any insertRel
        // stops the loop and reaches the subscriber as an error.
        return Completable.fromCallable {
            for (flightDBRel in flightDBRels) {
                insertRel(flightDBRel)
            }
        }
    }

    // -1 means the insert did not take place, so the existing row is updated instead
    open fun insertOrUpdateFlight(flight: Flight): Long {
        // also logs the returned row id, or -1, and leaves the value unchanged.
        val insert = insertFlight(flight).also {
            Logger2.log("Insert flight $it $flight")
        }
        if (insert == -1L) {
            Logger2.log("Update flight $insert $flight")
            updateFlight(flight)
        }
        // The insert result is returned even after the fallback update, so an updated flight gives
        // the caller -1 rather than a row id.
        return insert
    }

    /**
     * Departure, arrival and both airlines are always written; aircraft only when not null.
     */
    private fun upsertRelated(flightDBRel: FlightDBRel) {
        database.airportDataSource().insertAirport(flightDBRel.departureAirport)
        database.airportDataSource().insertAirport(flightDBRel.arrivalAirport)
        flightDBRel.aircraft?.also { database.aircraftDbStore().insertAircraft(it) }
        database.airlineDbSyncer().insert(flightDBRel.operatingAirline)
        database.airlineDbSyncer().insert(flightDBRel.marketingAirline)
    }
}
