/*
 * Reads airports and their translations from local storage. Each query is subscribed on the
 * database scheduler and mapped to domain objects with the injected mappers. The Single methods
 * give one result, while the Flowable methods pass on the store's observed streams. No observeOn
 * follows, so mapping runs on the thread the store emits on.
 */
package airport.translation

import airport.AirportDataSource
import airport.AirportDBMapper
import airport2.Airport
import airport.translation2.AirportTranslations
import app.airport2.AirportNameStore
import app.airport2.CountryNameStore
import app.airport2.AirportTranslationMapper
import app.coroutines2.DispatcherProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class AirportRepository(
    private val airportDao: AirportDataSource,
    private val coreSchedulers: DispatcherProvider,
    private val airportDBMapper: AirportDBMapper,
    private val airportNameDao: AirportNameStore,
    private val airportCountryNameDao: CountryNameStore,
    private val airportTranslationsDBMapper: AirportTranslationMapper
) {

    fun getAirportByIata(iataCode: String): Single<Airport> =
        airportDao.getByIataCode(iataCode)
            .subscribeOn(coreSchedulers.dbIO())
            .map(airportDBMapper::toAirport)

    fun getAirportsByIataCodes(iataCodes: List<String>): Flowable<List<Airport>> =
        airportDao.observeAirportsByIataCodes(iataCodes)
            .subscribeOn(coreSchedulers.dbIO())
            .map(airportDBMapper::toAirportList)

    /**
     * zip emits once both the name list and the country list have loaded, and fails if either load
     * fails. The subscribeOn at the end applies to both sources.
     */
    fun getAirportNamesAndCountries(): Single<AirportTranslations> =
        Single.zip(
            airportNameDao.loadAirportNames(),
            airportCountryNameDao.loadCountryNames()
        ) { names, countries -> airportTranslationsDBMapper.toTranslations(names, countries) }
            .subscribeOn(coreSchedulers.dbIO())

    fun getAllAirports(): Flowable<List<Airport>> =
        airportDao.observeAllAirports()
            .subscribeOn(coreSchedulers.dbIO())
            .map(airportDBMapper::toAirportList)

    fun getUpdatedAirports(): Single<List<Airport>> =
        airportDao.getAllAirports()
            .subscribeOn(coreSchedulers.dbIO())
            .map(airportDBMapper::toAirportList)
}
