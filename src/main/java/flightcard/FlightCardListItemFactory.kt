/*
 * Builds a list item from a leg adapter model using only its card model, gives every item
 * identifier 0, and attaches the given listeners.
 */
package flightcard

import app.flightdetails.FlightDetailsLegAdapterUiModel
import app.flightdetails.FlightDetailsListeners

class FlightCardListItemFactory {

    fun create(uiModel: FlightDetailsLegAdapterUiModel, cardActions: FlightDetailsListeners): FlightCardListItem {
        return FlightCardListItem(uiModel.legCardUiModel)
            .withIdentifier(0)
            .withActions(cardActions)
    }

    companion object
}
