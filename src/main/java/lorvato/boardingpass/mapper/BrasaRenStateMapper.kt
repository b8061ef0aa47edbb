/*
 * Builds the selector's passenger list from a bound's first flight booking and creates selector
 * state objects that differ only in two boolean flags.
 */
package lorvato.boardingpass.mapper

import app.trip3.Passenger
import app.trip3.QuabeVel
import ui.brasaren.model.PassengerUiModel as PassengerItem
import brasaren.BrasaRenStateUiModel

internal class BrasaRenStateMapper {

    /**
     * Needs at least one flight booking, since first() throws on an empty list; passengers sort by
     * last name with first name breaking ties, so Bauer Ben, Adams Zoe, Bauer Anna become Adams
     * Zoe, Bauer Anna, Bauer Ben.
     */
    fun toPassengerItems(bound: QuabeVel): List<PassengerItem> {
        // Sort by last name then first name (same as FlightPassengerIndexedMapper)
        val sortedPassengers = bound.flightBookings.first().passengers
            .sortedWith(compareBy<Passenger>(::sortByPrimaryKey, ::sortBySecondaryKey))

        return sortedPassengers.mapTo(mutableListOf(), ::PassengerItem)
    }

    fun createDefaultSelectorState(selectedPassengerIndex: Int): BrasaRenStateUiModel {
        return BrasaRenStateUiModel(
            selectedPassengerIndex = selectedPassengerIndex,
            passengerSelectedByBrasaRen = false,
            isRestoredState = false
        )
    }

    /**
     * Differs from the default state only in isRestoredState being true, while the next method
     * instead sets passengerSelectedByBrasaRen to true.
     */
    fun createSelectorStateWithTrailingFlag(selectedPassengerIndex: Int): BrasaRenStateUiModel {
        return BrasaRenStateUiModel(
            selectedPassengerIndex = selectedPassengerIndex,
            passengerSelectedByBrasaRen = false,
            isRestoredState = true
        )
    }

    fun createSelectorStateWithLeadingFlag(selectedPassengerIndex: Int): BrasaRenStateUiModel {
        return BrasaRenStateUiModel(
            selectedPassengerIndex = selectedPassengerIndex,
            passengerSelectedByBrasaRen = true,
            isRestoredState = false
        )
    }

    private fun sortByPrimaryKey(passenger: Passenger) = passenger.lastName
    private fun sortBySecondaryKey(passenger: Passenger) = passenger.firstName
}
