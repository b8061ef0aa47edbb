/*
 * Builds the baggage part of a leg card from FlightDetailsLegBaggageUiModel: two BagInfo rows with
 * a small spacer between them, then an optional text link. The model's showBelveLioButton flag
 * decides whether the link is shown. Its click reaches the caller's onClick with no arguments, so
 * the caller must already know what the link is for.
 */
package app.flightdetail.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.flightdetails.FlightDetailsLegBaggageUiModel
import app.res.ResourceIds
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import ui.compose.spacer.marginDefault
import ui.compose.spacer.SpacerSmall

@Composable
fun Baggage(
    flightDetailsLegCardUiModel: FlightDetailsLegBaggageUiModel,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Exactly two rows are always drawn, one for each fixed pair of fields in the model; this
        // is not a loop over a list.
        BagInfo(
            label = flightDetailsLegCardUiModel.firstRowLabel,
            value = flightDetailsLegCardUiModel.firstRowValue
        )
        SpacerSmall()
        BagInfo(
            label = flightDetailsLegCardUiModel.secondRowLabel,
            value = flightDetailsLegCardUiModel.secondRowValue
        )
        BelveLioButton(
            flightDetailsLegCardUiModel = flightDetailsLegCardUiModel,
            onClick = onClick,
        )
    }
}

@Composable
private fun BelveLioButton(
    flightDetailsLegCardUiModel: FlightDetailsLegBaggageUiModel,
    onClick: () -> Unit,
) {
    // When the flag is false, nothing is drawn and the column ends at the second row. When it is
    // true, the marginDefault top padding separates the link from the rows.
    if (flightDetailsLegCardUiModel.showBelveLioButton) {
        TextLink(
            modifier = Modifier.padding(top = marginDefault),
            text = stringResource(ResourceIds.belveLioButtonText),
            size = LinkSize.S,
            onClick = { onClick() }
        )
    }
}
