package app.airport

import airport.AirportDBMapper
import airport.AirportDataSource
import airport.translation.AirportFileLoader
import airport.translation.AirportInitializer
import airport.translation.AirportLoadType
import airport.translation.AirportRemoteLoader
import airport2.Airport
import app.airport2.AirportTranslationMapper
import app.airport3.AirportMapped
import app.lastupdated.LastUpdatedStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import airport.translation.AirportRepository as AirportLocalSource

/**
 * The airports of the app: read from the Airport table; refreshed from the airports service, asking
 * only for the changes since the data timestamp of the last stored answer (everything when the table
 * is empty), and stored with their name translations and the AIRPORT last-updated entry in one
 * transaction. An empty table (or one without its AIRPORT entry) is first filled from the bundled file.
 */
class AirportRepositoryImpl internal constructor(
    private val airportDataSource: AirportDataSource,
    private val localSource: AirportLocalSource,
    private val remoteLoader: AirportRemoteLoader,
    private val lastUpdatedStore: LastUpdatedStore,
    private val airportDBMapper: AirportDBMapper,
    private val translationMapper: AirportTranslationMapper,
    private val initializer: AirportInitializer,
    private val fileLoader: AirportFileLoader,
) : AirportRepository {

    override fun clearAll(): Completable =
        airportDataSource.getAllAirports()
            .flatMapCompletable { rows -> airportDataSource.deleteAirports(rows.map { it.iataCode }) }

    override fun refresh(): Completable =
        initializer.getInitialLoadType()
            .flatMapCompletable { if (it == AirportLoadType.STANDARD_REFRESH) Completable.complete() else fileLoader.loadAirportsFromFile().flatMapCompletable(::store) }
            .andThen(knownDataTimestamp())
            .flatMap { timestamp -> remoteLoader.fetchAirports(timestamp.ifEmpty { null }) }
            .flatMapCompletable(::store)

    override fun findByIataCode(iataCode: String): Single<Airport> = localSource.getAirportByIata(iataCode)

    override fun findByIataCodes(iataCodes: List<String>): Flowable<List<Airport>> =
        localSource.getAirportsByIataCodes(iataCodes)

    override fun getAll(): Flowable<List<Airport>> = localSource.getAllAirports()

    /**
     * The stored data timestamp, or "" when there is none to ask from (no entry, or no airports). The DAO's
     * isDatabaseEmpty emits true when the table has rows, as AirportInitializer reads it.
     */
    private fun knownDataTimestamp(): Single<String> =
        airportDataSource.isDatabaseEmpty().flatMap { airportsExist ->
            if (!airportsExist) {
                Single.just("")
            } else {
                lastUpdatedStore.findByTableName(TABLE_NAME)
                    .map { it.dataTimestamp.orEmpty() }
                    .onErrorReturnItem("")
            }
        }

    private fun store(mapped: AirportMapped): Completable =
        airportDataSource.updateAirports(
            timestamp = mapped.timestamp,
            airports = airportDBMapper.toAirportDBList(mapped.airports),
            airportsTranslations = translationMapper.toAirportNames(mapped.airportTranslations),
            countriesTranslations = translationMapper.toCountryNames(mapped.airportTranslations),
            lastUpdatedTimestamp = mapped.lastUpdatedTimestamp
        )

    private companion object {
        /** The table name AirportDataSource.updateAirports records its last-updated entry under. */
        const val TABLE_NAME = "AIRPORT"
    }
}
