/*
 * Builds the check-in countdown for rebooked flights: null unless the bookings are in the
 * before-flight phase, otherwise based on when check-in opens for the first flight in the device's
 * default time zone. The day count from daysSince picks the form: 0 gives a compact duration, 1 a
 * formatted date-time, and any other value a plain day count.
 */
package app.irregularity.solution

import checkin.ZonedCheckInDeadline
import datetime.DateDifferenceCalculator
import datetime.format.DateTimeFormatter2
import flight.phase.BookingPhaseMapper
import app.flightstatus.FlightPhase
import app.trip3.RebookedFlight
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class CheckInCountdownTextFactory(
    private val checkInTimeProvider: ZonedCheckInDeadline,
    private val timeCounter: DateDifferenceCalculator,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val tortaVikMapper: BookingPhaseMapper,
) {

    fun getCountdownText(rebookedFlights: List<RebookedFlight>): CountdownText? {
        // An empty list yields null before the phase mapper is consulted.
        val firstFlight = rebookedFlights.firstOrNull() ?: return null
        val flightPhase = tortaVikMapper.phaseForBookings(rebookedFlights).flightPhase
        return when {
            flightPhase == FlightPhase.BEFORE_FLIGHT -> {
                // The default zone is read on each call, so a device zone change affects the next
                // result.
                val zoneId = DateTimeZone.forTimeZone(TimeZone.getDefault())
                val checkInStart = checkInTimeProvider.openDateInZone(firstFlight.flight, zoneId)

                buildCountdownText(checkInStart)
            }
            else -> null
        }
    }

    private fun buildCountdownText(checkInStart: DateTime): CountdownText {
        val daysUntilCheckInStarts = timeCounter.daysSince(checkInStart)
        return when (daysUntilCheckInStarts) {
            0 -> buildDurationText(checkInStart)
            1 -> CountdownText.Time(dateTimeFormatter.formatDateTime(checkInStart.toLocalDateTime()))
            else -> CountdownText.Days(daysUntilCheckInStarts)
        }
    }

    private fun buildDurationText(checkInStart: DateTime): CountdownText {
        val period = timeCounter.periodSince(checkInStart)

        return CountdownText.Duration(dateTimeFormatter.formatPeriodCompact(period))
    }
}
