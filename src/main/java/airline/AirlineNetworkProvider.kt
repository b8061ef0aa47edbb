/*
 * Fetches airlines for a data timestamp from the booking service on the network IO scheduler and
 * maps the response to AirlineMapped, logging successes.
 */
package airline

import io.reactivex.rxjava3.core.Single
import airlineapi.AirlineResponseMapper
import airlineapi.BookingService
import mapping.AirlineMapped
import app.coroutines2.DispatcherProvider
import app.logging2.ErrorReporter
import app.timestamp.BadRequestMapper
import logging.Logger2

class AirlineNetworkProvider(private val airlineService: BookingService,
							 private val airlineMapper: AirlineResponseMapper,
							 private val coreSchedulers: DispatcherProvider,
			     			 private val mdsErrorMapper: BadRequestMapper) {
	fun fetchAirlines(dataTimestamp: String): Single<AirlineMapped> {
		return airlineService.getAirlines(dataTimestamp)
				.subscribeOn(coreSchedulers.networkIO())
				.map { airlineMapper.toMappedAirlines(it) }
				.doOnSuccess { Logger2.log("Airlines fetched ${it}") }
				.doOnError { ErrorReporter.instance.reportException(it) }
				.onErrorResumeNext { Single.error(mdsErrorMapper.wrapIfBadRequest(it)) }
	}
}
