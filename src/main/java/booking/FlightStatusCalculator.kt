/*
 * Works out a FlightPhase for a flight, or for a booking, at a given time. Both public entry
 * points go through statusFor, which switches on the flight's last event. Early events fall
 * through to clock and check-in checks in statusWhenNotArrived. Later events map straight to a
 * phase or to the landed and boarding helpers. Check-in opening time comes from
 * CheckInDeadlineCalculator, and the transfer phase also depends on a feature flag.
 */
package booking

import app.config5.FeatureConfig
import app.flightstatus.FlightPhase
import app.flightstatus3.FlightEvent
import app.flightstatus3.FlightStatus
import app.trip3.Flight
import app.trip3.FlightBooking
import app.trip3.FlightBooking.CheckInState
import checkin.CheckInDeadlineCalculator
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * Provide flight status details for the flight booking
 *
 */
class FlightStatusCalculator @Inject constructor(private val checkInOpenDateLogic: CheckInDeadlineCalculator, private val featureConfig: FeatureConfig) {

    /**
     * Once departure time has passed, the flight counts as in flight even without a departure
     * event; before that it is boarding or transfer.
     */
    private fun statusAtCheckIn(flight: Flight, currentTime: DateTime, isSubsequentLeg: Boolean) = when {
        currentTime > flight.departureTime() -> FlightPhase.INFLIGHT
        else -> boardingOrTransfer(flight, currentTime, isSubsequentLeg)
    }

    private fun checkInOpenTime(flight: Flight): DateTime = checkInOpenDateLogic.calculateDeadline(flight)

    /**
     * Maps the last event of the flight to its phase.
     */

    private fun statusFor(flight: Flight, currentTime: DateTime, isSubsequentLeg: Boolean, checkedInPassengers: CheckInState = CheckInState.NONE): FlightPhase = when (flight.lastEvent()) {

        // With no event, check-in open or an unknown event, the phase comes from the clock and the
        // passengers' check-in state.
        null, FlightEvent.CHECKIN_OPEN, FlightEvent.UNKNOWN -> statusWhenNotArrived(flight, currentTime, checkedInPassengers, isSubsequentLeg)
        FlightEvent.CHECKIN_CLOSED, FlightEvent.BOARDING_OPEN -> statusAtCheckIn(flight, currentTime, isSubsequentLeg)
        FlightEvent.BOARDING_CLOSED, FlightEvent.OFFBLOCKS, FlightEvent.TAKEOFF -> FlightPhase.INFLIGHT
        FlightEvent.TOUCHDOWN -> FlightPhase.LANDED
        // On-blocks is refined by time through landedStatus, while touchdown always stays LANDED.
        FlightEvent.ONBLOCKS -> landedStatus(flight, currentTime)
        FlightEvent.OUTDATED -> FlightPhase.PAST
    }

    private fun boardingOrTransfer(flight: Flight, currentTime: DateTime, isSubsequentLeg: Boolean): FlightPhase {
        // Transfer is shown only with the flag on, for a later leg, up to and including
        // transferEndTime; otherwise the phase is BOARDING.
        return if (featureConfig.isTransferStatusEnabled() && isSubsequentLeg && currentTime <= flight.transferEndTime()) {
            FlightPhase.TRANSFER
        } else {
            FlightPhase.BOARDING
        }
    }

    private fun arrivalStatus(flight: Flight, currentTime: DateTime): FlightPhase = landedStatus(flight, currentTime)

    private fun landedStatus(flight: Flight, currentTime: DateTime): FlightPhase =
        when {
            // pastTime is checked first, so once both thresholds are reached PAST wins over
            // WELCOME.
            currentTime >= flight.pastTime() -> FlightPhase.PAST
            currentTime >= flight.welcomeTime() -> FlightPhase.WELCOME
            else -> FlightPhase.LANDED
        }

    private fun statusWhenNotArrived(
        flight: Flight,
        currentTime: DateTime,
        checkedInPassengers: CheckInState,
        isSubsequentLeg: Boolean
    ): FlightPhase {
        return when {
            // ARRIVED is checked before expiry, so an arrived flight past its expiry still goes
            // through landedStatus.
            flight.flightStatus() == FlightStatus.ARRIVED -> arrivalStatus(flight, currentTime)
            currentTime > flight.expiryTime() -> FlightPhase.PAST
            else -> when (checkedInPassengers) {
                CheckInState.NONE -> when {
                    // With nobody checked in, the phase is BEFORE_FLIGHT until check-in opens,
                    // then CHECKIN.
                    currentTime < checkInOpenTime(flight) -> FlightPhase.BEFORE_FLIGHT
                    else -> FlightPhase.CHECKIN
                }
                CheckInState.SOME -> FlightPhase.CHECKIN
                CheckInState.ALL -> when {
                    // With everyone checked in, BAGGAGE_DROP lasts until this end time; after it
                    // the departure-based rules apply.
                    currentTime < flight.ixbeRioEndTime() -> FlightPhase.BAGGAGE_DROP
                    else -> statusAtCheckIn(flight, currentTime, isSubsequentLeg)
                }
            }
        }
    }

    /**
     * No booking is given here, so the check-in state defaults to NONE.
     */
    fun flightStatus(flight: Flight, currentTime: DateTime, isSubsequentLeg: Boolean) =
        statusFor(flight, currentTime, isSubsequentLeg)

    fun bookingStatus(booking: FlightBooking, currentTime: DateTime, isSubsequentLeg: Boolean) =
        statusFor(booking.flight, currentTime, isSubsequentLeg, booking.checkInState)
}
