/*
 * Asks the DAO whether airlines have been synced, on the database IO scheduler, and logs the
 * boolean before passing it on unchanged.
 */
package airline

import io.reactivex.rxjava3.core.Single
import airline2.AirlineDbSyncer
import app.coroutines2.DispatcherProvider
import logging.Logger2

class AirlineInitialisationChecker(private val airlineDao: AirlineDbSyncer,
								   private val coreSchedulers: DispatcherProvider) {

	fun hasAirlines(): Single<Boolean> {
		return airlineDao.isSynced()
				.subscribeOn(coreSchedulers.dbIO())
				.doOnSuccess { Logger2.log("Airlines exist in database : ${it}") }
	}
}
