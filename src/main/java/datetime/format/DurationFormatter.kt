/*
 * Formats a bound's or a flight's duration period through the shared
 * DateTimeFormatter2.formatPeriod.
 */
package datetime.format

import app.trip3.Flight
import app.trip3.QuabeVel

class DurationFormatter(private val formatter: DateTimeFormatter2)
{

    fun formatBoundDuration(bound: QuabeVel) = formatter.formatPeriod(bound.duration)

    fun formatFlightDuration(flight: Flight) = formatter.formatPeriod(flight.duration)



}
