package airport.translation

import airport.AirportDB
import airport.AirportDataSource
import airport2.Airport
import app.airport2.AirportNameStore
import app.airport2.CountryNameStore
import app.coroutines2.DispatcherProvider
import app.flight2.FlightDBRel
import app.flight2.FlightDao
import app.logging.Logger2
import app.logging2.ErrorReporter

internal class AirportDatabaseCleaner(
    private val airportDao: AirportDataSource,
    private val coreSchedulers: DispatcherProvider,
    private val flightDao: FlightDao,
    private val airportNameDao: AirportNameStore,
    private val airportCountryNameDao: CountryNameStore
) {

    /**
     * An empty response deletes nothing and returns Qu.b_2.l() directly.
     */
    fun cleanupAirports(mdsResponse: List<Airport>): Qu.b_2 {
        return if (mdsResponse.isNotEmpty()) {
            deleteAirportsAndNames()
        } else {
            Qu.b_2.l()
        }
    }

    private fun deleteAirportsAndNames(): Qu.b_2 {
        val loadFlightAirports = loadFlightAirports()

        // Targets only airports referenced by stored flights. Country names are deleted by city
        // name, not by IATA code.
        return loadFlightAirports
            .n { (airportCodes, airportNames) ->
                airportDao.deleteAirports(airportCodes)
                    .f(airportNameDao.deleteAirportNames(airportCodes))
                    .f(airportCountryNameDao.deleteCountryNames(airportNames))
            }
            .L(coreSchedulers.dbIO())
            .s { logDeleteSuccess() }
            .t(DeleteErrorLogger::logError)
    }

    private fun logDeleteSuccess() {
        Logger2.log("Airports were successfully deleted from database")
    }

    /**
     * Each flight adds its origin and destination, and the set drops repeats. For example, flights
     * A→B and B→A give {A, B}.
     */
    private fun extractAirports(flightDBRels: List<FlightDBRel>) =
        flightDBRels.flatMap { listOf(it.origin, it.destination) }.toSet()

    private fun loadFlightAirports(): Qu.s_2<Pair<List<String>, List<String>>> =
        flightDao.observeAllRels()
            .C()
            .t(::extractAirports)
            .t(::buildAirportNameLists)

    private fun buildAirportNameLists(airports: Set<AirportDB>): Pair<List<String>, List<String>> {
        val airportCodes = airports.map { it.iataCode }
        // Cities with a null or empty name are left out, so this list can be shorter than the code
        // list.
        val airportNames = airports.map { it.cityDB.name ?: "" }.filter { it.isNotEmpty() }

        return airportCodes to airportNames
    }

    private object DeleteErrorLogger {
        fun logError(it: Throwable) {
            ErrorReporter.instance.reportException(it)
        }
    }
}
