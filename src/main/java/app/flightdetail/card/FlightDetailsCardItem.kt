/*
 * Wraps the leg details in a white material3 Card whose shape comes from the flavor theme, with
 * the card margin and shadow applied. The card responds only to long presses, which send
 * CardUiEvent.CardLongClick through uiEvent. The same callback is passed on to
 * ComponentFlightDetailsData for its section events. Padding is applied first in the chain, so the
 * shadow and the press area sit inside the outer margin.
 */
package app.flightdetail.card

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.flightdetails.FlightDetailsLegCardUiModel
import flightcard.CardUiEvent
import ui.compose.extensions.defaultCardShadow
import ui.compose.spacer.getCardMargin
import ui.compose.spacer.marginDefault

@Composable
fun FlightDetailsCardItem(
    flightDetailsLegCardUiModel: FlightDetailsLegCardUiModel,
    uiEvent: (CardUiEvent) -> Unit
) {
    val theme = CardDetailTheme.get()

    // The source is remembered so it survives recomposition, and with indication = null the press
    // shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Card(
        modifier =
        Modifier
            .padding(getCardMargin())
            .defaultCardShadow()
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = {
                    uiEvent(CardUiEvent.CardLongClick)
                },
                onClick = {
                    // allow long click action only
                }
            ),
        shape = theme.cardShape,
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        // Adds marginDefault at the top and bottom only; the horizontal margins come from each
        // section's own padding.
        Column(
            modifier = Modifier
                .padding(vertical = marginDefault)
        ) {
            ComponentFlightDetailsData(flightDetailsLegCardUiModel, uiEvent)
        }
    }
}
