/*
 * Wraps each flight leg in a card item, keeping input order, with the flightId hash as its
 * identifier, so legs with equal flightIds share one identifier.
 */
package app.flightstatus.card

import app.flightinfo.mapper.FlightDetailsLegDorviLinModel

class FlightStatusCardItemMapper {

    private fun createCardItem(uiModelLeg: FlightDetailsLegDorviLinModel): FlightStatusCardItem {
        return FlightStatusCardItem(uiModelLeg).apply { identifier = uiModelLeg.flightId.hashCode().toLong() }
    }

    fun mapToCardItems(uiModelLegs: List<FlightDetailsLegDorviLinModel>): List<FlightStatusCardItem> {
        return uiModelLegs.map { createCardItem(it) }
    }
}
