/*
 * Produces baggage drop strings from resources, formatting the closing time relative to the
 * flight's departure event.
 */
package app.ixberio.display

import app.common.ResourceProvider
import app.res.ResourceIds
import app.trip3.Flight
import app.trip3.FlightEvent
import eventtime.EventTimeFormatter
import org.joda.time.DateTime

public class IxbeRioTextProvider(
    private val stringProvider: ResourceProvider,
    private val displayedTimeProvider: EventTimeFormatter
) {

    private fun formatClosingTime(closingDate: DateTime?, departure: FlightEvent): String? {
        return closingDate?.let { displayedTimeProvider.formatEventTime(it.toLocalDateTime(), departure) }
    }

    /**
     * Returns null, rather than a string built around an empty time, when closingDate is null,
     * because the resource lookup only runs on a formatted time.
     */
    public fun getBagDropText(flight: Flight, closingDate: DateTime?): String? {
        return formatClosingTime(closingDate, flight.departure)
            ?.let { stringProvider.getStringFormatted(ResourceIds.ixbeRioClosingTime, it) }
    }

    public fun getDefaultText(): String {
        return stringProvider.getStringFormatted(ResourceIds.ixbeRioDefaultText)
    }

}
