package airline

import Qu.b_2
import Qu.h_2
import Qu.s_2
import app.errorreporting.ErrorReportLogger
import app.lastupdated.PartnerType
import app.timestamp.ShouldFetchChecker
import app.timestamp.TimestampErrorHandler
import app.trip3.Airline
import logging.Logger2
import repository.ItineraryCache
import tv.o_2

class AirlineSyncer(
		private val airlineDBPersister: AirlineDbPersister,
		private val airlineFileProvider: AirlineFileProvider,
		private val airlineInitialisationChecker: AirlineInitialisationChecker,
		private val airlineNetworkProvider: AirlineNetworkProvider,
		private val handleMdsErrorInteractor: TimestampErrorHandler,
		private val shouldFetchMdsInteractor: ShouldFetchChecker,
		private val airlineDBProvider: AirlineDbProvider,
		private val errorReportLogger: ErrorReportLogger) : ItineraryCache {

	/**
	 * Order matters: seed from the file if the database is empty, ask ShouldFetchChecker, then
	 * fetch from the network only if told to. Failures go to errorReportLogger.
	 */
	override fun sync(): b_2 {
		return airlineInitialisationChecker.hasAirlines()
				.m { fetchAirlinesIfMissing(it) }
				.m { shouldFetchMdsInteractor.fetchDecision(it, PartnerType.AIRLINE) }
				.n { syncWithMdsTimestamp(it) }
				.t { errorReportLogger.reportException(it) }
	}

	override fun observeAirlines(): h_2<List<Airline>> {
		return airlineDBProvider.getAirlines()
				.r { errorReportLogger.reportException(it) }
				.m()
	}

	/**
	 * The pair's first value is the fetch decision, the second the timestamp sent to the network;
	 * without a fetch no network call is made.
	 */
	private fun syncWithMdsTimestamp(mdsTimestamp: o_2<Boolean, String>): b_2 {
		val fetch = mdsTimestamp.a()
		val dataTimestamp = mdsTimestamp.b()

		return if (fetch) {
			syncFromNetwork(dataTimestamp)
		} else {
			b_2.l()
		}
	}

	/**
	 * Saving happens only after a successful fetch; failures are reported, then handed to
	 * handleError for the airline partner.
	 */
	private fun syncFromNetwork(dataTimestamp: String): b_2 {
		return airlineNetworkProvider.fetchAirlines(dataTimestamp)
				.n{ airlineDBPersister.save(it) }
				.t { errorReportLogger.reportException(it) }
				.G { handleMdsErrorInteractor.handleError(PartnerType.AIRLINE, it) }
	}

	/**
	 * Gives false when airlines already exist; otherwise the file is saved and true is attached,
	 * so fetchDecision learns a seed just happened.
	 */
	private fun fetchAirlinesIfMissing(airlinesExist: Boolean): s_2<Boolean> {
		return if (airlinesExist) s_2.s(false)
		else airlineFileProvider.getAirlines()
				.m {
					airlineDBPersister
							.save(it).P(true)
				}
				.i { Logger2.log("Airlines initialized from file") }
				.h { errorReportLogger.reportException(it) }
	}

}
