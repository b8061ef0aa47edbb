package airline

import Qu.h_2
import airline2.AirlineDbSyncer
import airline2.AirlineMapper
import app.coroutines2.DispatcherProvider
import app.trip3.Airline

class AirlineDbProvider(private val airlineDao: AirlineDbSyncer,
						private val airlineDBMapper: AirlineMapper,
						private val coreSchedulers: DispatcherProvider) {

	/**
	 * Each value observed from the database is converted with toAirlineList; dbIO is passed along
	 * with it.
	 */
	fun getAirlines(): h_2<List<Airline>> {
		return airlineDao.observeAirlines().r0(coreSchedulers.dbIO())
				.S { airlineDBMapper.toAirlineList(it) }
	}
}
