/*
 * Fetches airports from the remote airport service on the network scheduler, passing the optional
 * data timestamp through unchanged. It then maps the response and logs the count. Failures are
 * reported first, then replaced by whatever wrapIfBadRequest returns.
 */
package airport.translation

import app.airport3.AirportApi
import app.airport3.AirportMapped
import app.airport3.AirportMapper
import app.coroutines2.DispatcherProvider
import app.logging.Logger2
import app.logging2.ErrorReporter
import app.timestamp.BadRequestMapper
import io.reactivex.rxjava3.core.Single

class AirportRemoteLoader(
    private val airportService: AirportApi,
    private val airportMapper: AirportMapper,
    private val coreSchedulers: DispatcherProvider,
    private val mdsErrorMapper: BadRequestMapper
) {

    fun fetchAirports(dataTimestamp: String?) =
        airportService.fetchAirports(dataTimestamp)
            .subscribeOn(coreSchedulers.networkIO())
            .map(airportMapper::map)
            .doOnSuccess(FetchLogger::logFetchedAirports)
            .doOnError(FetchErrorLogger::logError)
            .onErrorResumeNext { Single.error(mdsErrorMapper.wrapIfBadRequest(it)) }

    private object FetchLogger {
        fun logFetchedAirports(it: AirportMapped) {
            Logger2.log("Airports fetched from MDS service: ${it.airports.size}")
        }
    }

    private object FetchErrorLogger {
        fun logError(it: Throwable) {
            ErrorReporter.instance.reportException(it)
        }
    }
}
