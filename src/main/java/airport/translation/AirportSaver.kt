/*
 * Writes airport data into local storage. saveAirport hands a whole mapped download to a single
 * updateAirports call, with airport names and country names both derived from the same
 * translations. saveUpdatedAirports inserts a given list of airports. Both writes run on the
 * database scheduler; only saveAirport logs success and errors.
 */
package airport.translation

import airport.AirportDB
import airport.AirportDataSource
import airport.AirportDBMapper
import airport2.Airport
import app.airport3.AirportMapped
import app.airport2.AirportTranslationMapper
import app.coroutines2.DispatcherProvider
import app.logging.Logger2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class AirportSaver(
    private val airportDao: AirportDataSource,
    private val coreSchedulers: DispatcherProvider,
    private val airportDBMapper: AirportDBMapper,
    private val airportTranslationsDBMapper: AirportTranslationMapper
) {

    fun saveAirport(airportMapped: AirportMapped): Completable =
        airportDao.updateAirports(
            airportMapped.timestamp,
            airportDBMapper.toAirportDBList(airportMapped.airports),
            airportTranslationsDBMapper.toAirportNames(airportMapped.airportTranslations),
            airportTranslationsDBMapper.toCountryNames(airportMapped.airportTranslations),
            airportMapped.lastUpdatedTimestamp
        )
            .subscribeOn(coreSchedulers.dbIO())
            .doOnComplete { logSaveSuccess() }
            .doOnError(SaveErrorLogger::logError)

    fun saveUpdatedAirports(airportsToBeUpdated: List<Airport>) =
        Single.just(airportDBMapper.toAirportDBList(airportsToBeUpdated))
            .flatMapCompletable(::buildSaveAirportsCompletable)
            .subscribeOn(coreSchedulers.dbIO())

    private fun buildSaveAirportsCompletable(airportsToBeUpdated: List<AirportDB>): Completable =
        Completable.fromAction { airportDao.insertAirports(airportsToBeUpdated) }

    private fun logSaveSuccess() {
        Logger2.log("Airports successfully saved")
    }

    private object SaveErrorLogger {
        fun logError(it: Throwable) {
            Logger2.log("Error when saving airports into database: ${it.localizedMessage}", it)
        }
    }
}
