/*
 * Converts mapped airline data into timestamped database records and syncs them through the DAO.
 * The returned Completable is subscribed on the database IO scheduler.
 */
package airline

import io.reactivex.rxjava3.core.Completable
import airline2.AirlineDbSyncer
import airline2.AirlineMapper
import mapping.AirlineMapped
import app.coroutines2.DispatcherProvider

class AirlineDbPersister(private val airlineDao: AirlineDbSyncer,
						 private val airlineDBMapper: AirlineMapper,
						 private val coreSchedulers: DispatcherProvider) {

	fun save(airlineMapped: AirlineMapped): Completable {
		return airlineDBMapper
			.toAirlinesWithTimestamps(airlineMapped).run { airlineDao.syncAirlines(this) }
			.subscribeOn(coreSchedulers.dbIO())
	}

}
