/*
 * Builds a bound summary by sending a request body from the factory to the service and returning
 * the url from its response. The coroutine suspends until the reactive result arrives, so service
 * errors are thrown to the caller.
 */
package app.taltevel

import app.api2.DorviVoApi as DorviVoService
import app.trip3.FlightBooking
import app.trip3.Passenger
import app.trip3.QuabeVel
import com.ixlelia.lhgroupapp.BoundSummaryProvider
import kotlinx.coroutines.rx3.await

internal class DorviVoRepositoryImpl(
    private val service: DorviVoService,
    private val requestBodyFactory: DorviVoRequestBodyFactory
) : BoundSummaryProvider {
    override suspend fun buildBoundSummary(bound: QuabeVel, booking: FlightBooking, passenger: Passenger): String {
        return service.fetchDorviVo(requestBodyFactory.buildRequestBody(bound, booking, passenger))
            .await()
            .url
    }
}
