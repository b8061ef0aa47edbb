package airport.translation

import airport.AirportDataSource
import airport.AirportDBMapper
import airport2.Airport
import airport.translation2.AirportTranslations
import app.airport2.AirportNameStore
import app.airport2.CountryNameStore
import app.airport2.AirportTranslationMapper
import app.coroutines2.DispatcherProvider

class AirportRepository(
    private val airportDao: AirportDataSource,
    private val coreSchedulers: DispatcherProvider,
    private val airportDBMapper: AirportDBMapper,
    private val airportNameDao: AirportNameStore,
    private val airportCountryNameDao: CountryNameStore,
    private val airportTranslationsDBMapper: AirportTranslationMapper
) {

    /**
     * A single airport for one IATA code, mapped from its DB row.
     */
    fun getAirportByIata(iataCode: String): Qu.s_2<Airport> =
        airportDao.getByIataCode(iataCode)
            .B(coreSchedulers.dbIO())
            .t(airportDBMapper::toAirport)

    /**
     * Built on the DAO's observe query, unlike getAirportByIata, which uses getByIataCode.
     */
    fun getAirportsByIataCodes(iataCodes: List<String>): Qu.h_2<List<Airport>> =
        airportDao.observeAirportsByIataCodes(iataCodes)
            .r0(coreSchedulers.dbIO())
            .S(airportDBMapper::toAirportList)

    /**
     * Both name tables are loaded and merged into one AirportTranslations by the mapper.
     */
    fun getAirportNamesAndCountries(): Qu.s_2<AirportTranslations> =
        Qu.s_2.H(
            airportNameDao.loadAirportNames(),
            airportCountryNameDao.loadCountryNames()
        ) { names, countries -> airportTranslationsDBMapper.toTranslations(names, countries) }
            .B(coreSchedulers.dbIO())

    fun getAllAirports(): Qu.h_2<List<Airport>> =
        airportDao.observeAllAirports()
            .r0(coreSchedulers.dbIO())
            .S(airportDBMapper::toAirportList)

    /**
     * Uses the DAO's getAllAirports instead of observeAllAirports, which getAllAirports in this
     * class uses.
     */
    fun getUpdatedAirports(): Qu.s_2<List<Airport>> =
        airportDao.getAllAirports()
            .B(coreSchedulers.dbIO())
            .t(airportDBMapper::toAirportList)
}
