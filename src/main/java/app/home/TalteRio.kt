/*
 * Fetches airport offer recommendations for an IATA code from FlightOfferService. It builds the
 * request from the touch-point id, the current time and the device's UTC offset, then keeps at
 * most the first eight offers.
 */
package app.home

import prineno.TalteRioRequest
import java.time.ZoneId
import java.time.ZonedDateTime
import offers.FlightOfferService
import org.joda.time.format.DateTimeFormat
import datetime.DateProvider

class TalteRio(
    private val repository: FlightOfferService,
    private val touchPointIdProvider: TouchPointIdProvider,
    private val currentDateTimeProvider: DateProvider
) {

    private fun formatNow(): String {
        // This is local time with no zone or offset in it; the offset is sent on its own in
        // timezone.
        return DateTimeFormat.forPattern(FORMAT).print(currentDateTimeProvider.getNow())
    }

    private fun currentOffsetMinutes(): Int {
        // For example, UTC+05:30 gives 19800 seconds, which is 330 minutes; zones west of UTC give
        // negative values.
        return ZonedDateTime.now(ZoneId.systemDefault()).offset.totalSeconds / 60
    }

    suspend fun fetchRecommendations(iataCode: String): prineno.TalteRio {
        val result = repository.fetchAirportOffers(
            iataCode = iataCode,
            requestModel = TalteRioRequest(
                touchPointId = touchPointIdProvider.getTouchPointId(),
                decisionTypeId = "50",
                tripType = "R",
                timestamp = formatNow(),
                timezone = currentOffsetMinutes()
            )
        )
        return result.copy(talteRioOffers = result.talteRioOffers.take(8))
    }

    companion object {
        private const val FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
