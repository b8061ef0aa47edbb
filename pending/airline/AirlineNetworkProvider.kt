package airline

import Qu.s_2
import airlineapi.AirlineResponseMapper
import airlineapi.BookingService
import airlineapi.MappedAirlines
import app.coroutines2.DispatcherProvider
import app.logging2.ErrorReporter
import app.timestamp.BadRequestMapper
import logging.Logger2

class AirlineNetworkProvider(private val airlineService: BookingService,
							 private val airlineMapper: AirlineResponseMapper,
							 private val coreSchedulers: DispatcherProvider,
			     			 private val mdsErrorMapper: BadRequestMapper) {
	/**
	 * The timestamp goes to getAirlines unchanged. Failures are reported to ErrorReporter and
	 * passed through wrapIfBadRequest, which is the error callers then see.
	 */
	fun fetchAirlines(dataTimestamp: String): s_2<MappedAirlines> {
		return airlineService.getAirlines(dataTimestamp)
				.B(coreSchedulers.networkIO())
				.t { airlineMapper.toMappedAirlines(it) }
				.i { Logger2.log("Airlines fetched ${it}") }
				.h { ErrorReporter.instance.reportException(it) }
				.v { s_2.k(mdsErrorMapper.wrapIfBadRequest(it)) }
	}
}
