package app.flight2

import Qu.b_2
import Qu.h_2
import Qu.l_2
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import logging.Logger2
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Related airport, aircraft and airline rows are written through the other DAOs of the same
 * database.
 */
abstract class FlightDao protected constructor(
    private val database: AppDatabase,
) {

    abstract fun observeRelById(id: String): l_2<FlightDBRel>

    abstract fun observeAllRels(): h_2<List<FlightDBRel>>

    abstract fun deleteAllFlights(): b_2

    abstract fun updateFlight(flight: Flight)

    abstract fun insertFlight(flight: Flight): Long

    abstract suspend fun updateGate(airlineCode: String, flightNumber: String, date: LocalDate, newGate: String)

    abstract suspend fun updateEtd(airlineCode: String, flightNumber: String, date: LocalDate, newEtd: DateTime)

    /**
     * Related rows are written before the flight, and the flight is inserted or, if that insert
     * does not take place, updated.
     */
    open fun insertRel(flightDBRel: FlightDBRel) {
        upsertRelated(flightDBRel)
        Logger2.log("Update with flight - ${flightDBRel.flight}")
        insertOrUpdateFlight(flightDBRel.flight)
    }

    /**
     * Unlike insertRel, the flight goes only through insertFlight and its result is not checked.
     */
    open fun updateRel(flightDBRel: FlightDBRel) {
        upsertRelated(flightDBRel)
        Logger2.log("Update with flight - ${flightDBRel.flight}")
        insertFlight(flightDBRel.flight)
    }

    abstract fun deleteAllRels(): b_2

    /**
     * Rels are written one by one in list order; an empty list writes nothing.
     */
    open fun insertRelsAsync(flightDBRels: List<FlightDBRel>): b_2 {
        return b_2.z {
            for (flightDBRel in flightDBRels) {
                insertRel(flightDBRel)
            }
        }
    }

    // -1 means the insert did not take place, so the existing row is updated instead
    open fun insertOrUpdateFlight(flight: Flight): Long {
        val insert = insertFlight(flight).also {
            Logger2.log("Insert flight $it $flight")
        }
        if (insert == -1L) {
            Logger2.log("Update flight $insert $flight")
            updateFlight(flight)
        }
        // After an update this is still -1, so it is not a row id in that case.
        return insert
    }

    /**
     * Departure, arrival and both airlines are always written; diversion airport and aircraft only
     * when not null.
     */
    private fun upsertRelated(flightDBRel: FlightDBRel) {
        database.airportDao().insert(flightDBRel.departureAirport)
        database.airportDao().insert(flightDBRel.arrivalAirport)
        flightDBRel.diversionAirport?.also { database.airportDao().insert(it) }
        flightDBRel.aircraft?.also { database.aircraftDao().insert(it) }
        database.airlineDao().insert(flightDBRel.operatingAirline)
        database.airlineDao().insert(flightDBRel.marketingAirline)
    }
}
