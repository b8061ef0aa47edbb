package airport.translation

import airport.AirportDB
import airport.AirportDataSource
import airport.AirportDBMapper
import airport2.Airport
import app.airport3.AirportMapped
import app.airport2.AirportTranslationMapper
import app.coroutines2.DispatcherProvider
import app.logging.Logger2

internal class AirportSaver(
    private val airportDao: AirportDataSource,
    private val coreSchedulers: DispatcherProvider,
    private val airportDBMapper: AirportDBMapper,
    private val airportTranslationsDBMapper: AirportTranslationMapper
) {

    /**
     * Airports, both translation lists and both timestamps go to the DAO in one updateAirports
     * call. Translations are mapped twice from the same source.
     */
    fun saveAirport(airportMapped: AirportMapped): Qu.b_2 =
        airportDao.updateAirports(
            airportMapped.timestamp,
            airportDBMapper.toAirportDBList(airportMapped.airports),
            airportTranslationsDBMapper.toAirportNames(airportMapped.airportTranslations),
            airportTranslationsDBMapper.toCountryNames(airportMapped.airportTranslations),
            airportMapped.lastUpdatedTimestamp
        )
            .L(coreSchedulers.dbIO())
            .s { logSaveSuccess() }
            .t(SaveErrorLogger::logError)

    /**
     * The list is mapped to AirportDB when this method is called, so a mapping failure surfaces
     * here rather than in the returned stream.
     */
    fun saveUpdatedAirports(airportsToBeUpdated: List<Airport>) =
        Qu.s_2.s(airportDBMapper.toAirportDBList(airportsToBeUpdated))
            .n(::buildSaveAirportsCompletable)
            .L(coreSchedulers.dbIO())

    /**
     * The insert is wrapped in a lambda rather than run while the Completable is built.
     */
    private fun buildSaveAirportsCompletable(airportsToBeUpdated: List<AirportDB>): Qu.b_2 =
        Qu.b_2.y { airportDao.insertAirports(airportsToBeUpdated) }

    private fun logSaveSuccess() {
        Logger2.log("Airports successfully saved")
    }

    private object SaveErrorLogger {
        fun logError(it: Throwable) {
            Logger2.log("Error when saving airports into database: ${it.localizedMessage}", it)
        }
    }
}
