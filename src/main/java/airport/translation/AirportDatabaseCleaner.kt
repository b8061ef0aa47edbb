/*
 * Deletes airport rows, airport names and country-name entries, but only after a non-empty airport
 * list has arrived. It reads the current flight relations once and collects each flight's origin
 * and destination airports. From these it builds a list of IATA codes and a list of non-empty city
 * names. Those lists drive three deletes, run one after another on the database scheduler. Success
 * is logged; an error is reported and still passed on to the subscriber.
 */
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
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class AirportDatabaseCleaner(
    private val airportDao: AirportDataSource,
    private val coreSchedulers: DispatcherProvider,
    private val flightDao: FlightDao,
    private val airportNameDao: AirportNameStore,
    private val airportCountryNameDao: CountryNameStore
) {

    /**
     * An empty response deletes nothing and returns Completable.complete() directly.
     */
    fun cleanupAirports(mdsResponse: List<Airport>): Completable {
        return if (mdsResponse.isNotEmpty()) {
            deleteAirportsAndNames()
        } else {
            Completable.complete()
        }
    }

    private fun deleteAirportsAndNames(): Completable {
        val loadFlightAirports = loadFlightAirports()

        // firstOrError takes only the first emission of the flight stream; if the stream completes
        // without emitting, the chain fails instead of deleting anything.
        return loadFlightAirports
            .flatMapCompletable { (airportCodes, airportNames) ->
                airportDao.deleteAirports(airportCodes)
                    .andThen(airportNameDao.deleteAirportNames(airportCodes))
                    .andThen(airportCountryNameDao.deleteCountryNames(airportNames))
            }
            .subscribeOn(coreSchedulers.dbIO())
            .doOnComplete { logDeleteSuccess() }
            .doOnError(DeleteErrorLogger::logError)
    }

    private fun logDeleteSuccess() {
        Logger2.log("Airports were successfully deleted from database")
    }

    /**
     * toSet keeps one of each group of equal AirportDB objects, so an airport used by several
     * flights yields a single code.
     */
    private fun extractAirports(flightDBRels: List<FlightDBRel>) =
        flightDBRels.flatMap { listOf(it.origin, it.destination) }.toSet()

    private fun loadFlightAirports(): Single<Pair<List<String>, List<String>>> =
        flightDao.observeAllRels()
            .firstOrError()
            .map(::extractAirports)
            .map(::buildAirportNameLists)

    private fun buildAirportNameLists(airports: Set<AirportDB>): Pair<List<String>, List<String>> {
        val airportCodes = airports.map { it.iataCode }
        val airportNames = airports.map { it.cityDB.cityName ?: "" }.filter { it.isNotEmpty() }

        return airportCodes to airportNames
    }

    private object DeleteErrorLogger {
        fun logError(it: Throwable) {
            ErrorReporter.instance.reportException(it)
        }
    }
}
