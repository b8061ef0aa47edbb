/*
 * Decides whether a booking trip is complete enough to map. A trip needs at least one bound. Each
 * bound needs an ISO period duration and at least one flight, and each flight needs a valid date,
 * valid departure and arrival scheduled times, and a valid duration. Every check parses with
 * Joda-Time and treats IllegalArgumentException as invalid.
 */
package app.booking.mapping

import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseBound
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseEvent
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseFlight
import com.ixlelia.lhgroupapp.core.api.booking.BookingResponseTrip
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat

/**
 * Needs minute precision with a numeric offset matched by Z; a string that carries seconds fails
 * to parse, so the check returns false.
 */
private fun String.isValidDateTime(): Boolean =
    try {
        DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mmZ")
            .parseDateTime(this)
        true
    } catch (e: IllegalArgumentException) {
        false
    }

private fun String.isValidDate(): Boolean =
    try {
        DateTimeFormat.forPattern("yyyy-MM-dd")
            .parseLocalDate(this)
        true
    } catch (e: IllegalArgumentException) {
        false
    }

private fun String.isValidPeriod(): Boolean =
    try {
        Period.parse(this)
        true
    } catch (e: IllegalArgumentException) {
        false
    }

private fun BookingResponseBound.isValidBound(): Boolean =
    if (duration.isValidPeriod().not() || flights.isEmpty()) false
    else flights.all { flight ->
        flight.isValidFlight()
    }

private fun BookingResponseEvent.isValidEvent() = scheduledTime.isValidDateTime()
private fun BookingResponseFlight.isValidFlight(): Boolean =
    (date.isValidDate()
            && departure.isValidEvent()
            && arrival.isValidEvent()
            && duration.isValidPeriod())

internal fun BookingResponseTrip.isValidTrip(): Boolean =
    if (bounds.isEmpty()) false
    else bounds.all { bound ->
        bound.isValidBound()
    }
