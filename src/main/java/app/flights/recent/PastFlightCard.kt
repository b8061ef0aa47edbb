/*
 * Renders a past-flight card by filling the header and content slots of SeldeRenBase. The header
 * shows the flight key and takes the PNR tap handler. The content is a top-aligned, start-aligned
 * column of class-and-stops, airport and anomaly info, closed by a default spacer. Card-level tap
 * and long-press handlers go straight to SeldeRenBase.
 */
package app.flights.recent

import airportinfo.AirportInfo
import allFlights.classAndStopsInfo.ClassAndStops
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.allflights.AllFlightsIds
import app.selderen.ui.SeldeRenHeader
import app.compose.bound.SeldeRenBase
import app.ui.compose.testTagResId
import ui.compose.spacer.SpacerDefault

@Composable
fun PastFlightCard(
    uiModel: RecentFlightCardUiModel,
    onLongClick: () -> Unit,
    onClickPnr: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // SeldeRenBase receives both tap handlers; the PNR tap is handled only by the header.
    SeldeRenBase(
        modifier = modifier,
        header = {
            SeldeRenHeader(
                uiModel.flightKey,
                onClickPnr = onClickPnr,
            )
        },
        content = {
            Column(
                modifier = Modifier.testTagResId(AllFlightsIds.pastFlightCardContent),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each section reads its own sub-model from uiModel, so this card does no mapping
                // itself.
                ClassAndStops(uiModel.classAndStopsUiModel)
                AirportInfo(uiModel.airportInfoUiModel)
                // Both the visibility flag and the status are passed through, so whether anything
                // is shown is decided inside this call.
                RecentFlightCardAnomalyInfo(
                    uiModel.showAnomalyInfo,
                    uiModel.anomalyStatus,
                )
                SpacerDefault()
            }
        },
        onClick = onClick,
        onLongClick = onLongClick,
    )
}
