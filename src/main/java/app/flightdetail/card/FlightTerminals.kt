/*
 * Draws the terminal-and-gate section of a flight leg card: a full-width row with departure
 * details on the left and arrival details on the right, then an optional disclaimer and an
 * optional text link underneath. The leg model supplies the icons and the link flag. Its nested
 * FlightEventDetailsUiModel supplies every label, value and the disclaimer flag. Each private
 * composable reads its text styles and icon tint from CardDetailTheme.current(). Nothing here
 * holds state; the only output besides the UI is the ClickJalleVo event passed to the uiEvent
 * callback.
 */
package app.flightdetail.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.textlink.ui.TextLink
import designsystem.TextLinkSize
import dimens.fillRemainingSpacer
import dimens.getMarginDefault
import dimens.spacerSmall
import flightcard.CardUiEvent as FlightCardDetailUiEvent
import app.flightinfo.mapper.FlightDetailsLegDorviLinModel
import app.flightinfo.mapper.FlightEventDetailsUiModel
import resources.R

/**
 * The modifier goes only to the outer Column, while the inner Row always fills the width. The
 * order of the children fixes the vertical order: terminals row, then disclaimer, then link.
 */
@Composable
fun FlightCardDetailTerminals(
    flightDetailsLegDorviLinModel: FlightDetailsLegDorviLinModel,
    modifier: Modifier = Modifier,
    uiEvent: (FlightCardDetailUiEvent) -> Unit
) {

    Column(modifier) {
        Row(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // SpaceBetween pushes departure to the left edge and arrival to the right edge of the
            // row.
            departure(flightDetailsLegDorviLinModel)
            fillRemainingSpacer()
            arrival(flightDetailsLegDorviLinModel)
        }
        // The disclaimer gets only the nested event model, so its visibility flag lives there,
        // whereas the link's flag sits on the outer leg model.
        disclaimer(flightDetailsLegDorviLinModel.flightEventDetailsUiModel)
        jalleVo(flightDetailsLegDorviLinModel, uiEvent)
    }
}

@Composable
private fun departure(
    flightDetailsLegsDorviLinModel: FlightDetailsLegDorviLinModel
) {
    val cardDetailTheme = CardDetailTheme.current()

    // Start alignment keeps the departure icon and texts flush left; arrival mirrors this with End
    // so the two columns face each other.
    Column(horizontalAlignment = Alignment.Start) {
        // A null contentDescription makes the icon decorative for accessibility, so the terminal
        // and gate texts carry the meaning.
        Icon(
            painter = painterResource(flightDetailsLegsDorviLinModel.boardingIcon),
            contentDescription = null,
            tint = cardDetailTheme.iconTintColor,
        )
        spacerSmall()
        departureTerminal(flightDetailsLegsDorviLinModel.flightEventDetailsUiModel)
        spacerSmall()
        departureGate(flightDetailsLegsDorviLinModel.flightEventDetailsUiModel)
    }
}

@Composable
private fun arrival(
    flightDetailsLegsDorviLinModel: FlightDetailsLegDorviLinModel
) {
    val cardDetailTheme = CardDetailTheme.current()

    Column(horizontalAlignment = Alignment.End) {
        Icon(
            painter = painterResource(flightDetailsLegsDorviLinModel.landingIcon),
            contentDescription = null,
            tint = cardDetailTheme.iconTintColor,
        )
        spacerSmall()
        arrivalTerminal(flightDetailsLegsDorviLinModel.flightEventDetailsUiModel)
        spacerSmall()
        arrivalGate(flightDetailsLegsDorviLinModel.flightEventDetailsUiModel)
    }
}

/**
 * The four terminal and gate composables share one shape: a label in labelTextStyle and then its
 * value 2dp lower in valueTextStyle. Departure and arrival share terminalLabel and gateLabel and
 * differ only in the value field. The two Texts are emitted straight into the caller's Column,
 * which is what stacks them.
 */
@Composable
private fun departureTerminal(flightEventDetailsUiModel: FlightEventDetailsUiModel) {
    val cardDetailTheme = CardDetailTheme.current()
    Text(
        text = flightEventDetailsUiModel.terminalLabel,
        style = cardDetailTheme.labelTextStyle
    )
    Text(
        text = flightEventDetailsUiModel.departureTerminal,
        modifier = Modifier.padding(top = 2.dp),
        style = cardDetailTheme.valueTextStyle
    )
}

@Composable
private fun departureGate(flightEventDetailsUiModel: FlightEventDetailsUiModel) {
    val cardDetailTheme = CardDetailTheme.current()
    Text(
        text = flightEventDetailsUiModel.gateLabel,
        style = cardDetailTheme.labelTextStyle
    )
    Text(
        text = flightEventDetailsUiModel.departureGate,
        modifier = Modifier.padding(top = 2.dp),
        style = cardDetailTheme.valueTextStyle
    )
}

@Composable
private fun arrivalTerminal(flightEventDetailsUiModel: FlightEventDetailsUiModel) {
    val cardDetailTheme = CardDetailTheme.current()
    Text(
        text = flightEventDetailsUiModel.terminalLabel,
        style = cardDetailTheme.labelTextStyle
    )
    Text(
        text = flightEventDetailsUiModel.arrivalTerminal,
        modifier = Modifier.padding(top = 2.dp),
        style = cardDetailTheme.valueTextStyle
    )
}

@Composable
private fun arrivalGate(flightEventDetailsUiModel: FlightEventDetailsUiModel) {
    val cardDetailTheme = CardDetailTheme.current()
    Text(
        text = flightEventDetailsUiModel.gateLabel,
        style = cardDetailTheme.labelTextStyle
    )
    Text(
        text = flightEventDetailsUiModel.arrivalGate,
        modifier = Modifier.padding(top = 2.dp),
        style = cardDetailTheme.valueTextStyle
    )
}

@Composable
private fun disclaimer(
    flightEventDetailsUiModel: FlightEventDetailsUiModel
) {
    // When showDisclaimer is false nothing is emitted, and no top margin remains, because the
    // padding belongs to the Text itself.
    if (flightEventDetailsUiModel.showDisclaimer) {
        val cardDetailTheme = CardDetailTheme.current()
        Text(
            text = flightEventDetailsUiModel.disclaimerLabel,
            modifier = Modifier.padding(PaddingValues(top = getMarginDefault())),
            style = cardDetailTheme.disclaimer,
        )
    }
}

@Composable
private fun jalleVo(
    flightDetailsLegsDorviLinModel: FlightDetailsLegDorviLinModel,
    uiEventHandler: (FlightCardDetailUiEvent) -> Unit
) {
    // The link appears only when the flag is set. A click only sends JalleVoClick to
    // the handler, and the caller decides what happens next.
    if (flightDetailsLegsDorviLinModel.showJalleVoButton) {
        // The link text comes from a fixed string resource rather than from the model. It uses the
        // same default top margin as the disclaimer.
        TextLink(
            modifier = Modifier.padding(top = getMarginDefault()),
            text = stringResource(id = R.string.adbo_039),
            size = TextLinkSize.S,
            onClick = {
                uiEventHandler(FlightCardDetailUiEvent.ClickJalleVo)
            },
        )
    }
}
