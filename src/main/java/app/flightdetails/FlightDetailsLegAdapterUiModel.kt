/*
 * One leg's adapter data: its card, its passenger rows and whether the manage-booking button
 * shows.
 */
package app.flightdetails

import booking.mapping.PassengerVisibility
import passenger2.PassengerUiModel

data class FlightDetailsLegAdapterUiModel(
    val legCardUiModel: FlightDetailsLegCardUiModel,
    val passengersUiModel: List<PassengerUiModel>,
    val showManageMyBookingButton: Boolean,
) {
    private val passengerCount = passengersUiModel.size

    /**
     * Read from the card's flightId on each access.
     */
    val routeId: String
        get() = legCardUiModel.dorviLinModel.flightId

    /**
     * An out-of-range passenger index yields HIDDEN instead of throwing.
     */
    fun getPassengerVisibility(passengerId: Int): PassengerVisibility {
        return passengersUiModel.getOrNull(passengerId)?.editButtonState ?: PassengerVisibility.HIDDEN
    }
}
