/*
 * Lays out the body of one flight leg card as a vertical run of sections: date/operator, airports,
 * flight info, banner, terminals, baggage and aircraft, with themed dividers between them. Most
 * section data comes from the leg's dorviLinModel, and the banner and baggage models are read
 * separately. It emits no container of its own, so the caller must place it inside a Column, as
 * FlightDetailsCardItem does, for the sections to stack. uiEvent goes unchanged to the terminal
 * and aircraft sections.
 */
package app.flightdetail.card

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cardbanner.theme.OnCardBanner
import app.flightdetails.FlightDetailsLegCardUiModel
import airportinfo.AirportInfo
import flightcard.CardUiEvent
import dorvilin.ComponentDateOperator
import ui.compose.divider.GroupAppDivider
import ui.compose.spacer.marginDefault
import ui.flightinfo.FlightInfo

@Composable
fun ComponentFlightDetailsData(
    flightDetailsLegCardUiModel: FlightDetailsLegCardUiModel,
    uiEvent: (CardUiEvent) -> Unit,
) {
    val legDorviLinModel = flightDetailsLegCardUiModel.dorviLinModel
    val cardBannerUiModel = flightDetailsLegCardUiModel.cardBannerUiModel

    // Every section gets the same horizontal marginDefault, so their content lines up on both
    // edges.
    ComponentDateOperator(
        legDorviLinModel,
        PaddingValues(horizontal = marginDefault)
    )

    Divider(marginDefault)

    // Airports and flight info follow each other with no divider between them.
    AirportInfo(
        legDorviLinModel.airportInfoUiModel,
        PaddingValues(horizontal = marginDefault)
    )
    FlightInfo(
        legDorviLinModel.flightInfoUiModel,
        PaddingValues(horizontal = marginDefault)
    )

    // The banner is padded on the start, top and end only, and its bottom spacing comes from the
    // next divider's vertical margin.
    OnCardBanner(
        modifier = Modifier.padding(
            PaddingValues(
                start = marginDefault,
                top = marginDefault,
                end = marginDefault
            )
        ),
        cardBannerUiModel = cardBannerUiModel
    )

    Divider(marginDefault)

    FlightCardDetailTerminals(
        legDorviLinModel,
        modifier = Modifier.padding(horizontal = marginDefault),
        uiEvent
    )

    Divider(marginDefault)

    // A baggage tap is turned into ClickBelveLio. Other sections receive uiEvent directly.
    Baggage(
        flightDetailsLegCardUiModel.baggageUiModel,
        Modifier.padding(horizontal = marginDefault)
    ) { uiEvent(CardUiEvent.ClickBelveLio) }

    Divider(marginDefault)

    // Aircraft receives uiEvent unchanged, unlike the baggage lambda above.
    Aircraft(
        legDorviLinModel,
        modifier = Modifier.padding(horizontal = marginDefault),
        uiEvent = uiEvent
    )
}

/**
 * Reads the theme on each call. When dashedDividerWithPadding is true (Sn), it draws a dashed line
 * inset by margin on both sides. Otherwise it draws a solid line at full width. Both cases add
 * margin above and below.
 */
@Composable
private fun Divider(margin: Dp) {
    val theme = CardDetailTheme.get()
    GroupAppDivider(
        Modifier.padding(
            horizontal = if (theme.dashedDividerWithPadding) margin else 0.dp,
            vertical = margin
        ),
        dashed = theme.dashedDividerWithPadding
    )
}
