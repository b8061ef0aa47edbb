/*
 * Streams the stored airlines as domain Airline lists. The DAO observation is subscribed on the
 * database IO scheduler, and each emitted set of rows is converted by the mapper.
 */
package airline

import io.reactivex.rxjava3.core.Flowable
import airline2.AirlineDbSyncer
import airline2.AirlineMapper
import app.coroutines2.DispatcherProvider
import app.trip3.Airline

class AirlineDbProvider(private val airlineDao: AirlineDbSyncer,
						private val airlineDBMapper: AirlineMapper,
						private val coreSchedulers: DispatcherProvider) {

	fun getAirlines(): Flowable<List<Airline>> {
		return airlineDao.observeAirlines().subscribeOn(coreSchedulers.dbIO())
				.map { airlineDBMapper.toAirlineList(it) }
	}
}
