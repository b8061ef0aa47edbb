/*
 * Keeps the local airline data current and exposes it. refreshAirlines seeds an empty database
 * from the bundled file and passes whether that happened to the fetch checker. If the returned
 * pair says to fetch, it downloads airlines for the pair's timestamp and saves them. getAirlines
 * streams the stored list.
 */
package airline

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.errorreporting.ErrorReportLogger
import app.lastupdated.PartnerType
import app.timestamp.ShouldFetchChecker
import app.timestamp.TimestampErrorHandler
import app.trip3.Airline
import logging.Logger2
import repository.ItineraryCache

class AirlineSyncer(
		private val airlineDBPersister: AirlineDbPersister,
		private val airlineFileProvider: AirlineFileProvider,
		private val airlineInitialisationChecker: AirlineInitialisationChecker,
		private val airlineNetworkProvider: AirlineNetworkProvider,
		private val handleMdsErrorInteractor: TimestampErrorHandler,
		private val shouldFetchMdsInteractor: ShouldFetchChecker,
		private val airlineDBProvider: AirlineDbProvider,
		private val errorReportLogger: ErrorReportLogger) : ItineraryCache {

	override fun refreshAirlines(): Completable {
		// The order matters: seeding must finish before the fetch decision, which receives true
		// only when seeding just ran.
		return airlineInitialisationChecker.hasAirlines()
				.flatMap { fetchAirlinesIfMissing(it) }
				.flatMap { shouldFetchMdsInteractor.fetchDecision(it, PartnerType.AIRLINE) }
				.flatMapCompletable { syncWithMdsTimestamp(it) }
				.doOnError { errorReportLogger.reportException(it) }
	}

	override fun getAirlines(): Flowable<List<Airline>> {
		return airlineDBProvider.getAirlines()
				.doOnError { errorReportLogger.reportException(it) }
				.distinctUntilChanged()
	}

	private fun syncWithMdsTimestamp(mdsTimestamp: Pair<Boolean, String>): Completable {
		val fetch = mdsTimestamp.first
		val dataTimestamp = mdsTimestamp.second

		// When first is false, this completes at once without any network or database work.
		return if (fetch) {
			syncFromNetwork(dataTimestamp)
		} else {
			Completable.complete()
		}
	}

	private fun syncFromNetwork(dataTimestamp: String): Completable {
		return airlineNetworkProvider.fetchAirlines(dataTimestamp)
				.flatMapCompletable{ airlineDBPersister.save(it) }
				.doOnError { errorReportLogger.reportException(it) }
				.onErrorResumeNext { handleMdsErrorInteractor.handleError(PartnerType.AIRLINE, it) }
	}

	private fun fetchAirlinesIfMissing(airlinesExist: Boolean): Single<Boolean> {
		// Existing airlines yield false. An empty table loads the file, saves it, then yields
		// true.
		return if (airlinesExist) Single.just(false)
		else airlineFileProvider.getAirlines()
				.flatMap {
					airlineDBPersister
							.save(it).toSingleDefault(true)
				}
				.doOnSuccess { Logger2.log("Airlines initialized from file") }
				.doOnError { errorReportLogger.reportException(it) }
	}

}
