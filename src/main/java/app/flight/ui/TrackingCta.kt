package app.flight.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.flightstatus3.CysaTixSearchUiModel
import app.res.ResourceIds
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink

/**
 * The live aircraft tracking link of FlightDetailsTextLinks; not clickable while the radar search
 * is loading.
 */
@Composable
internal fun showTrackingCta(model: CysaTixSearchUiModel, onClick: () -> Unit) {
    TextLink(
        text = stringResource(ResourceIds.liveAircraftTrackingCta),
        size = LinkSize.S,
        enabled = !model.isLoading,
        onClick = onClick
    )
}
