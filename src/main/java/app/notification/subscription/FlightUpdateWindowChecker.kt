package app.notification.subscription

import app.trip3.Flight
import javax.inject.Provider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone.UTC

/**
 *  A flight is past its update window once its departure lies more than one day in the past.
 */
internal class FlightUpdateWindowChecker(private val now: Provider<DateTime>) {

    private fun nowInUtc(): DateTime {
        return now.get().toDateTime(UTC)
    }

    /**
     * Strict comparison: a departure exactly 24 hours ago is not yet past the window.
     */
    fun isPastUpdateWindow(flight: Flight): Boolean {
        return flight.departureEvent.time
                .toDateTime(UTC)
                .isBefore(nowInUtc().plusDays(-1))
    }
}
