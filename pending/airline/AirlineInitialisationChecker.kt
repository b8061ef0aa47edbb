package airline

import Qu.s_2
import airline2.AirlineDbSyncer
import app.coroutines2.DispatcherProvider
import logging.Logger2

class AirlineInitialisationChecker(private val airlineDao: AirlineDbSyncer,
								   private val coreSchedulers: DispatcherProvider) {

	/**
	 * Tells whether airlines are already synced to the database, logging the answer.
	 */
	fun hasAirlines(): s_2<Boolean> {
		return airlineDao.isSynced()
				.B(coreSchedulers.dbIO())
				.i { Logger2.log("Airlines exist in database : ${it}") }
	}
}
