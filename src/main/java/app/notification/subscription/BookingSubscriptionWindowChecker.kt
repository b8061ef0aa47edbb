/*
 * A trip counts as upcoming only if its departure, in UTC, is strictly after now plus one minute:
 * with now at 10:00, a departure at 10:01 is excluded.
 */
package app.notification.subscription

import app.trip3.Trip
import javax.inject.Provider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone.UTC

internal class BookingSubscriptionWindowChecker(private val now: Provider<DateTime>) {

    fun isUpcoming(trip: Trip) = trip.departureDateTime.toDateTime(UTC)
            .isAfter(now.get().toDateTime(UTC).plusMinutes(1))
}
