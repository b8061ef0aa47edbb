/*
 * Builds the check-in time card, whose text says when check-in opens for a flight, using the
 * default time zone. getCheckInTimeText finds the opening time, and formatCheckInTime then picks a
 * wording from the whole days counted by DateDifferenceCalculator. Any Exception along the way is
 * reported and replaced by an unavailable label, so a failed time lookup still yields a card.
 */
package app.checkin4

import app.checkin3.CheckInTextProvider
import app.res.BannerFactory
import app.trip3.Flight
import app.trip3.FlightBooking
import checkin.ZonedCheckInDeadline
import datetime.DateDifferenceCalculator
import app.logging3.CrashReporter
import evvilin.FlightCardState
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class CheckInTimeCardFactory(
    private val checkInCardStringProvider: CheckInTextProvider,
    private val checkInTimeProvider: ZonedCheckInDeadline,
    private val timeCounter: DateDifferenceCalculator,
    private val cardBannerUiModelFactory: BannerFactory
) {
    /**
     * Returns a string representation of the check-in start time for provided flight based on
     * the currently set time zone.
     *
     * @param cardFlight specific flight model
     * @return check-in time as string
     */
    private fun getCheckInTimeText(cardFlight: Flight): String {
        return try {
            // Reads the JVM default zone on every call rather than storing it.
            val zone = DateTimeZone.forTimeZone(TimeZone.getDefault())
            val checkInStart = checkInTimeProvider.openDateInZone(cardFlight, zone)
            formatCheckInTime(checkInStart)
        } catch (e: Exception) {
            // The exception is reported, not rethrown, and the card shows the unavailable label
            // instead.
            CrashReporter.reportException(e)
            checkInCardStringProvider.getCheckInUnavailableLabel()
        }
    }

    private fun formatCheckInTime(checkInStart: DateTime): String {
        // For example, daysSince 0 gives a relative period, 1 gives the formatted start, and 3
        // gives formatDays(3). Any other value, including negative ones, also goes to formatDays.
        return when (val days = timeCounter.daysSince(checkInStart)) {
            0 -> formatTimeUntil(checkInStart)
            1 -> checkInCardStringProvider.formatCheckInStart(checkInStart)
            else -> checkInCardStringProvider.formatDays(days)
        }
    }

    private fun formatTimeUntil(checkInStart: DateTime): String {
        return checkInCardStringProvider.formatPeriod(timeCounter.periodSince(checkInStart))
    }

    fun createTimeCard(
        boundId: String,
        flightId: String,
        cardFlight: Flight,
        cardFlightBooking: FlightBooking
    ): FlightCardState.CheckInCard.Time {
        val text = getCheckInTimeText(cardFlight)

        return FlightCardState.CheckInCard.Time(
            text = text,
            boundId = boundId,
            flightId = flightId,
            cardBannerUiModel = cardBannerUiModelFactory.createBookingBanner(cardFlightBooking)
        )
    }
}
