/*
 * Renders the aircraft part of a flight-leg card: a label and value for the aircraft type, then a
 * spacer and a block of text links. The spacer and links appear only when the leg model reports at
 * least one extra item. Each link click is wrapped in CardUiEvent.FlightDetailsTextLink and passed
 * to the caller's uiEvent, so the caller does all the handling.
 */
package app.flightdetail.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.flight.ui.FlightDetailsTextLinks
import app.flightinfo.mapper.FlightDetailsLegDorviLinModel
import flightcard.CardUiEvent
import ui.compose.spacer.SpacerDefault

@Composable
fun Aircraft(
    flightDetailsLegDorviLinModel: FlightDetailsLegDorviLinModel,
    modifier: Modifier = Modifier,
    uiEvent: (CardUiEvent) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AircraftInfo(
            aircraftTypeLabel = flightDetailsLegDorviLinModel.aircraftTypeLabel,
            aircraftTypeAircraftType = flightDetailsLegDorviLinModel.aircraftType
        )
        // The spacer sits inside the check too, so no empty gap is left under the aircraft type
        // when there are no links.
        if ((flightDetailsLegDorviLinModel.hasAdditionalInfo())) {
            SpacerDefault()
            FlightDetailsTextLinks(
                uiModel = flightDetailsLegDorviLinModel,
                action = { uiEvent(CardUiEvent.FlightDetailsTextLink(it)) },
                contentPadding = PaddingValues()
            )
        }
    }
}

/**
 * True if any one of four flags is set; only when all are false is the link block hidden.
 */
private fun FlightDetailsLegDorviLinModel.hasAdditionalInfo(): Boolean {
    return showRotationsButton ||
            cysaTixSearchUiModel.isAircraftTrackingVisible ||
            lannetix.showOnBoardWifi ||
            lannetix.showInflightEntertainment
}
