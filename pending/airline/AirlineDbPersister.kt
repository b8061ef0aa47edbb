package airline

import Qu.b_2
import airline2.AirlineDbSyncer
import airline2.AirlineMapper
import airlineapi.MappedAirlines
import app.coroutines2.DispatcherProvider

class AirlineDbPersister(private val airlineDao: AirlineDbSyncer,
						 private val airlineDBMapper: AirlineMapper,
						 private val coreSchedulers: DispatcherProvider) {

	/**
	 * Mapping and the syncAirlines call run as soon as save is called; dbIO is handed to the
	 * returned value.
	 */
	fun save(airlineMapped: MappedAirlines): b_2 {
		return airlineDBMapper
			.toAirlinesWithTimestamps(airlineMapped).run { airlineDao.syncAirlines(this) }
			.L(coreSchedulers.dbIO())
	}

}
