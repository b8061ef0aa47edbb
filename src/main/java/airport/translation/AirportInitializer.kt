/*
 * Decides how airport data should be loaded from two reads: a flag from the airport store and the
 * stored last-updated timestamp for the AIRPORT table. Both reads run on the database scheduler,
 * and zip waits for both. The chosen AirportLoadType is logged before it is emitted.
 */
package airport.translation

import app.coroutines2.DispatcherProvider
import app.lastupdated.LastUpdatedDb
import app.lastupdated.LastUpdatedStore
import app.logging.Logger2
import airport.AirportDataSource
import io.reactivex.rxjava3.core.Single

internal class AirportInitializer(
    private val airportDao: AirportDataSource,
    private val lastUpdatedDao: LastUpdatedStore,
    private val coreSchedulers: DispatcherProvider
) {

    fun getInitialLoadType() =
        Single.zip(
            checkAirportsExist(),
            getLastUpdatedTimestamp()
        ) { airportsExist, lastUpdatedTimestamp ->
            resolveLoadType(airportsExist, lastUpdatedTimestamp)
        }
            .subscribeOn(coreSchedulers.dbIO())
            .doOnSuccess(InitializationLogger::logInitialization)

    /**
     * The Boolean from isDatabaseEmpty is what resolveLoadType receives as airportsExist.
     */
    private fun checkAirportsExist() =
        airportDao.isDatabaseEmpty()
            .subscribeOn(coreSchedulers.dbIO())

    /**
     * A false flag gives INITIAL_LOAD; a true flag with timestamp 0 gives RELOAD_FROM_FILE; a true
     * flag with timestamp 42 gives STANDARD_REFRESH.
     */
    private fun resolveLoadType(airportsExist: Boolean, lastUpdatedTimestamp: Long): AirportLoadType =
        when {
            !airportsExist -> AirportLoadType.INITIAL_LOAD
            // Reached only when the flag is true, so the timestamp alone decides between a file
            // reload and a standard refresh.
            airportsExist && lastUpdatedTimestamp == 0L -> AirportLoadType.RELOAD_FROM_FILE
            else -> AirportLoadType.STANDARD_REFRESH
        }

    // Falls back to 0 when no last-updated entry can be read.
    private fun getLastUpdatedTimestamp(): Single<Long> =
        lastUpdatedDao.findByTableName("AIRPORT")
            .map(LastUpdatedMapper::mapToTimestamp)
            .subscribeOn(coreSchedulers.dbIO())
            .onErrorReturnItem(0L)

    private object InitializationLogger {
        fun logInitialization(it: AirportLoadType) {
            Logger2.log("Initialisation action for airports: $it")
        }
    }

    private object LastUpdatedMapper {
        fun mapToTimestamp(it: LastUpdatedDb): Long = it.lastUpdatedTimestamp
    }
}
