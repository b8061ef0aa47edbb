/*
 * Maps an optional previous flight to PreviousFlight, null in and null out, parsing its date
 * through DateParser, which throws on anything but yyyy-MM-dd.
 */
package app.booking.mapping

import app.trip3.PreviousFlight
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponsePreviousFlight

class PreviousFlightMapper(
    private val formatter: DateParser,
) {
    fun toPreviousFlight(previousFlight: BookingResponsePreviousFlight?) =
        previousFlight?.let {
            PreviousFlight(
                operatingAirline = it.operatingAirline,
                operatingNumber = it.operatingNumber,
                date = formatter.parseDate(it.date),
            )
        }
}
