/*
 * Decides which primary button to show for one flight of a QuabeVel: check-in, boarding pass, see
 * details, or hidden. buildModel is the only entry point; it finds the booking at flightIndex and
 * chooses a branch by FlightPhase, and the private extension helpers then decide by the booking's
 * checkInState. The boarding pass count comes from countCheckedIn() in the check-in, baggage drop
 * and transfer phases, but from mbps.size in the boarding, in-flight and landed phases.
 */
package checkin.ui

import app.flightstatus.FlightPhase
import app.trip3.BoardingPass
import app.trip3.FlightBooking
import app.trip3.QuabeVel

class PrimaryButtonMapper {

    /**
     * Only a fully checked-in booking (ALL) gets the boarding pass button here; NONE or any
     * partial state still offers check-in.
     */
    private fun FlightBooking.buttonForCheckInStatus(): PrimaryButtonUiModel =
        when(checkInState) {
            FlightBooking.CheckInState.ALL -> boardingPassButton(numberOfCheckedInPassengers = countCheckedIn())
            else -> checkInButton()
        }

    private fun boardingPassButton(numberOfCheckedInPassengers: Int): PrimaryButtonUiModel =
        PrimaryButtonUiModel(
            text = ButtonText.BoardingPass(numberOfCheckedInPassengers),
            isVisible = true,
            action = ButtonAction.BOARDING_PASS
        )

    private fun checkInButton(): PrimaryButtonUiModel =
        PrimaryButtonUiModel(
            text = ButtonText.CheckIn,
            isVisible = true,
            action = ButtonAction.CHECK_IN
        )

    private fun seeDetailsButton(): PrimaryButtonUiModel  =
        PrimaryButtonUiModel(
            text = ButtonText.SeeDetails,
            isVisible = true,
            action = ButtonAction.SEE_DETAILS
        )

    /**
     * Any state other than NONE shows the boarding pass, so a partly checked-in booking gets it;
     * the count is passed in by the caller rather than taken from the booking.
     */
    private fun FlightBooking.buttonForBoarding(numberOfCheckedInPassengers: Int): PrimaryButtonUiModel =
        when(checkInState) {
            FlightBooking.CheckInState.NONE -> checkInButton()
            else -> boardingPassButton(numberOfCheckedInPassengers)
        }

    private fun FlightBooking.buttonForTransfer(bound: QuabeVel, flightIndex: Int): PrimaryButtonUiModel {
        // The previous flight of the bound sits at flightIndex - 1; for the first flight getOrNull
        // returns null, so the flag falls back to false.
        val canCheckInForPreviousFlight = bound.flightBookings.getOrNull(flightIndex - 1)?.let { previousFlightBooking ->
            checkInState == FlightBooking.CheckInState.NONE && previousFlightBooking.checkInState != FlightBooking.CheckInState.NONE
        }?: false
        // Example: previous flight checked in and this one NONE gives check-in; both NONE gives
        // hidden; this one checked in at all gives boarding pass.
        return if (canCheckInForPreviousFlight) {
            checkInButton()
        } else if(checkInState == FlightBooking.CheckInState.NONE) {
            PrimaryButtonUiModel.getHidden()
        } else {
            boardingPassButton(numberOfCheckedInPassengers = countCheckedIn())
        }
    }

    fun buildModel(bound: QuabeVel, flightPhase: FlightPhase, flightIndex: Int, mbps: List<BoardingPass>): PrimaryButtonUiModel {
        // An index outside the bound's bookings yields the hidden model instead of an exception.
        val flightBooking = bound.flightBookings.getOrNull(flightIndex)
        return if(flightBooking == null) {
            PrimaryButtonUiModel.getHidden()
        } else if(flightBooking.isInactive()) {
            seeDetailsButton()
        } else {
            // Used as an expression with no else, so adding a FlightPhase value forces a new
            // branch here.
            when(flightPhase) {
                FlightPhase.PAST -> PrimaryButtonUiModel.getHidden()
                FlightPhase.CHECKIN, FlightPhase.BAGGAGE_DROP -> flightBooking.buttonForCheckInStatus()
                FlightPhase.TRANSFER -> flightBooking.buttonForTransfer(bound, flightIndex)
                FlightPhase.BOARDING -> flightBooking.buttonForBoarding(mbps.size)
                // The quantity equals mbps.size, so it is 0 when the list is empty, and the button
                // stays visible.
                FlightPhase.INFLIGHT, FlightPhase.LANDED -> boardingPassButton(numberOfCheckedInPassengers = mbps.size)
                FlightPhase.BEFORE_FLIGHT -> PrimaryButtonUiModel.getHidden()
                FlightPhase.WELCOME -> PrimaryButtonUiModel.getHidden()
            }
        }
    }

}
