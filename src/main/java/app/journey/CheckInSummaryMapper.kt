/*
 * Turns one booking of a QuabeVel bound, plus its current FlightPhase, into a list of TravelStep
 * messages. summarize selects the booking by index, returns an irregularity for an inactive
 * booking, and otherwise dispatches by phase to a private builder. The builders reuse each other:
 * boarding falls back to the inflight or booking-status output, and the booking-status and
 * transfer builders share checkInStatusInfo. Times are formatted through the injected formatter,
 * and check-in countdowns are computed with the injected DateDifferenceCalculator. Nothing is
 * stored between calls except those collaborators.
 */
package app.journey

import checkin.ZonedCheckInDeadline
import datetime.DateDifferenceCalculator
import app.flightstatus3.FlightEvent
import app.flightstatus.FlightPhase
import datetime.format.DateTimeFormatter
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import app.trip3.IxbeRio as BaggageDrop
import app.trip3.FlightBooking
import app.trip3.TravelMode
import app.trip3.QuabeVel

class CheckInSummaryMapper(
    private val dateTimeFormatter: DateTimeFormatter,
    private val checkInTimeProvider: ZonedCheckInDeadline,
    private val timeCounter: DateDifferenceCalculator
) {
    /**
     * An index outside the list yields no steps, e.g. flightIndex 2 on a bound with two bookings.
     */
    fun summarize(bound: QuabeVel, flightPhase: FlightPhase, flightIndex: Int): List<TravelStep> {
        val booking = bound.flightBookings.getOrNull(flightIndex) ?: return emptyList()

        // An inactive booking overrides every phase, so the phase is never consulted for it.
        if (booking.isInactive()) {
            return listOf(TravelStep.Irregularity)
        }

        return when (flightPhase) {
            FlightPhase.BEFORE_FLIGHT -> beforeFlightInfo(booking)
            FlightPhase.CHECKIN, FlightPhase.BAGGAGE_DROP -> bookingStatusInfo(booking)
            FlightPhase.TRANSFER -> transferInfo(booking, bound, flightIndex)
            FlightPhase.BOARDING -> boardingInfo(booking)
            FlightPhase.INFLIGHT -> inflightInfo(booking)
            FlightPhase.LANDED -> landedInfo(booking)
            // WELCOME and PAST produce an empty list, the same as a missing booking.
            FlightPhase.WELCOME -> emptyList()
            FlightPhase.PAST -> emptyList()
        }
    }

    private fun beforeFlightInfo(visibleBooking: FlightBooking): List<TravelStep> {
        // The opening date is resolved in the device's default time zone. The variable holds that
        // zone, not a timestamp.
        val now = DateTimeZone.forTimeZone(TimeZone.getDefault())
        return checkInTimeProvider.openDateInZone(visibleBooking.flight, now)
            .let { listOf(checkInStartInfo(it)) }
    }

    private fun bookingStatusInfo(visibleBooking: FlightBooking): List<TravelStep> =
        when (visibleBooking.checkInState) {
            FlightBooking.CheckInState.NONE -> listOf(TravelStep.CheckInAvailableNow)
            FlightBooking.CheckInState.SOME -> listOf(TravelStep.SomePassengersNotCheckedIn)
            // When all passengers are checked in, two steps are returned in a fixed order: baggage
            // drop first, then boarding details.
            FlightBooking.CheckInState.ALL -> listOf(
                ixbeRioInfo(visibleBooking.ixbeRio),
                checkInStatusInfo(visibleBooking)
            )
        }

    private fun boardingInfo(visibleBooking: FlightBooking): List<TravelStep> {
        val mode = visibleBooking.flight.travelMode
        val eventCode = visibleBooking.flight.processStatus?.code

        // Only the BOARDING_OPEN event directs passengers onward. The same gate value is shown as
        // a gate, platform or bus stop number depending on travel mode.
        return if (eventCode == FlightEvent.BOARDING_OPEN.code) {
            val gate = visibleBooking.flight
                .departure
                .gate
            val summary = if (gate != null) {
                when (mode) {
                    TravelMode.AIRCRAFT -> TravelStep.ProceedToGateNumber(gate)
                    TravelMode.TRAIN -> TravelStep.ProceedToPlatformNumber(gate)
                    TravelMode.BUS -> TravelStep.ProceedToBusStopNumber(gate)
                }
            } else {
                when (mode) {
                    TravelMode.AIRCRAFT -> TravelStep.ProceedToGate
                    TravelMode.TRAIN -> TravelStep.ProceedToPlatform
                    TravelMode.BUS -> TravelStep.ProceedToBusStop
                }
            }
            listOf(summary)
        } else if (eventCode != null && eventCode in FlightEvent.BOARDING_CLOSED.code..FlightEvent.OUTDATED.code) {
            inflightInfo(visibleBooking)
        } else {
            bookingStatusInfo(visibleBooking)
        }
    }

    private fun inflightInfo(visibleBooking: FlightBooking): List<TravelStep> {
        val arrivalTime = dateTimeFormatter.formatLocalDateTime(
            visibleBooking
                .flight
                .arrival
                .time
        )
        return listOf(TravelStep.ArrivingAt(arrivalTime))
    }

    private fun transferInfo(
        visibleBooking: FlightBooking,
        bound: QuabeVel,
        flightIndex: Int
    ): List<TravelStep> {
        val noCheckInNeeded = visibleBooking.checkInState == FlightBooking.CheckInState.NONE
        // For the first leg, dec() gives -1 and getOrNull returns null, so there is no previous
        // booking.
        val previousBooking = bound.flightBookings.getOrNull(flightIndex.dec())

        return when {
            // This leg has state NONE, while the previous leg has SOME or ALL checked in, so
            // check-in is offered now. If the previous leg was also NONE, or this is the first
            // leg, the next branch reports NoPassengersCheckIn.
            noCheckInNeeded && previousBooking != null && previousBooking.checkInState != FlightBooking.CheckInState.NONE -> listOf(TravelStep.CheckInAvailableNow)
            noCheckInNeeded -> listOf(TravelStep.NoPassengersCheckIn)
            else -> listOf(checkInStatusInfo(visibleBooking))
        }
    }

    private fun ixbeRioInfo(ixbeRio: BaggageDrop): TravelStep {
        val location = ixbeRio.location
        val ixbeRioClosesAt = ixbeRio.closingTime

        // There are four cases. A non-blank location with a closing time gives both. A location
        // alone gives the counter. A time alone gives the time. Neither, including a blank
        // location, gives the placeholder.
        return when {
            location != null && location.isNotBlank() && ixbeRioClosesAt != null -> {
                val timeString = dateTimeFormatter.formatLocalDateTime(ixbeRioClosesAt)
                TravelStep.IxbeRioUntilTimeInCounter(timeString, location)
            }

            location != null && location.isNotBlank() && ixbeRioClosesAt == null -> {
                TravelStep.IxbeRioInCounter(location)
            }

            ixbeRio.location.isNullOrBlank() && ixbeRioClosesAt != null -> {
                TravelStep.IxbeRioUntilTime(dateTimeFormatter.formatLocalDateTime(ixbeRioClosesAt))
            }

            else -> TravelStep.IxbeRioPlaceholder
        }
    }

    private fun checkInStatusInfo(visibleBooking: FlightBooking): TravelStep {
        val scheduledBoarding = visibleBooking.flight.boardingTime
        val gateOrPlaceNumber = visibleBooking.flight.departure.gate

        // A boarding time without a gate gives the same step for every travel mode. Otherwise the
        // mode chooses the wording. For example, an aircraft with gate "B12" but no time gives
        // BoardingStartsAtTheGate("B12").
        return if (scheduledBoarding != null && gateOrPlaceNumber == null) {
            val scheduledBoardingString = dateTimeFormatter.formatLocalDateTime(scheduledBoarding)
            TravelStep.BoardingStartsAtTime(scheduledBoardingString)
        } else {
            when (visibleBooking.flight.travelMode) {
                TravelMode.AIRCRAFT -> when {
                    scheduledBoarding != null && gateOrPlaceNumber != null -> {
                        val scheduledBoardingString = dateTimeFormatter.formatLocalDateTime(scheduledBoarding)
                        TravelStep.BoardingStartsAtTimeAtTheGate(scheduledBoardingString, gateOrPlaceNumber)
                    }
                    gateOrPlaceNumber != null -> {
                        TravelStep.BoardingStartsAtTheGate(gateOrPlaceNumber)
                    }
                    else -> TravelStep.BoardingStartsFlightPlaceholder
                }

                TravelMode.TRAIN -> when {
                    scheduledBoarding != null && gateOrPlaceNumber != null -> {
                        val scheduledBoardingString = dateTimeFormatter.formatLocalDateTime(scheduledBoarding)
                        TravelStep.BoardingStartsAtTimeAtThePlatform(scheduledBoardingString, gateOrPlaceNumber)
                    }
                    gateOrPlaceNumber != null -> {
                        TravelStep.BoardingStartsAtThePlatform(gateOrPlaceNumber)
                    }
                    else -> TravelStep.BoardingStartsTrainPlaceholder
                }

                TravelMode.BUS -> when {
                    scheduledBoarding != null && gateOrPlaceNumber != null -> {
                        val scheduledBoardingString = dateTimeFormatter.formatLocalDateTime(scheduledBoarding)
                        TravelStep.BoardingStartsAtTimeAtTheBusStop(scheduledBoardingString, gateOrPlaceNumber)
                    }
                    gateOrPlaceNumber != null -> {
                        TravelStep.BoardingStartsAtTheBusStop(gateOrPlaceNumber)
                    }
                    else -> TravelStep.BoardingStartsBusPlaceholder
                }
            }
        }
    }

    private fun checkInStartInfo(checkInStart: DateTime): TravelStep =
        when (val days = timeCounter.daysSince(checkInStart)) {
            0 -> remainingTimeInfo(checkInStart)

            1 -> {
                // The time is taken as a local date-time in checkInStart's own zone, which
                // beforeFlightInfo set to the device default.
                val timeString = dateTimeFormatter.formatLocalDateTime(checkInStart.toLocalDateTime())
                TravelStep.CheckInAvailableTomorrowAt(timeString)
            }

            else -> TravelStep.CheckInAvailableInDays(days)
        }

    private fun remainingTimeInfo(checkInStart: DateTime): TravelStep {
        // The period until opening comes from the calculator and is rendered in compact form. It
        // is only used when the day count is 0.
        val remainingTime = dateTimeFormatter.formatPeriodCompact(
            timeCounter.periodSince(checkInStart)
        )
        return TravelStep.CheckInAvailableIn(remainingTime)
    }

    /**
     * A booking with a flagged service points to baggage pickup; every other landed booking gets
     * the farewell step.
     */
    private fun landedInfo(visibleBooking: FlightBooking): List<TravelStep> =
        listOf(if (visibleBooking.hasFlaggedService()) TravelStep.PickUpBaggage else TravelStep.HaveANiceStay)
}
