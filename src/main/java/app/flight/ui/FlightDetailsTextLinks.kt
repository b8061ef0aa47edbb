/*
 * Renders a vertical list of optional flight-feature links, each shown only when its flag in the
 * ui model is set, and reports taps to the caller as a FlightFeature value. The caller decides
 * what each feature opens, because this composable only emits the matching enum constant.
 */
package app.flight.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.flightinfo.mapper.FlightDetailsLegDorviLinModel
import app.res.ResourceIds
import spacer.getMarginDefault
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink

/**
 * Default padding uses getMarginDefault on all sides, and the same margin spaces the links, so
 * passing contentPadding changes only the outer inset.
 */
@Composable
fun FlightDetailsTextLinks(
    uiModel: FlightDetailsLegDorviLinModel,
    action: (FlightFeature) -> Unit,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = getMarginDefault(),
        vertical = getMarginDefault(),
    ),
) {
    Column(
        modifier = Modifier
            .padding(contentPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(getMarginDefault()),
        horizontalAlignment = Alignment.Start
    ) {
        // Links appear in a fixed order: rotations, live tracking, Wi-Fi, then entertainment. If
        // no flag is set, the column is empty but keeps its padding.
        if (uiModel.showRotationsButton) {
            TextLink(
                text = stringResource(ResourceIds.rotations_link),
                size = LinkSize.S,
                onClick = { action(FlightFeature.ROTATIONS) }
            )
        }

        if (uiModel.cysaTixSearchUiModel.isAircraftTrackingVisible) {
            // Tracking goes through LiveAircraftTrackingCta instead of TextLink and gets the whole
            // cysaTixSearchUiModel.
            LiveAircraftTrackingCta(
                uiModel = uiModel.cysaTixSearchUiModel,
                onClick = { action(FlightFeature.LIVE_AIRCRAFT_TRACKING) }
            )
        }

        // The Wi-Fi and entertainment flags both come from lannetix and are checked independently,
        // so either, both or neither can show.
        if (uiModel.lannetix.showOnBoardWifi) {
            TextLink(
                text = stringResource(ResourceIds.wifi_link),
                size = LinkSize.S,
                onClick = { action(FlightFeature.WIFI) }
            )
        }

        if (uiModel.lannetix.showInflightEntertainment) {
            TextLink(
                text = stringResource(ResourceIds.ife_link),
                size = LinkSize.S,
                onClick = { action(FlightFeature.IFE) }
            )
        }
    }
}
