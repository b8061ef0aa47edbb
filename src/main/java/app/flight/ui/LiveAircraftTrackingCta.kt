/*
 * Shows the live aircraft tracking area only when the model marks it visible: a loading animation
 * first, otherwise a disclaimer when no flight was found, or a small text link that calls onClick
 * when one was.
 */
package app.flight.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.flightstatus3.CysaTixSearchUiModel
import app.res.ResourceIds
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import app.ui.compose.DefaultLottieAnimation
import ui.compose.text.CopyText
import ui.compose.text.CopyTextDefaults

@Composable
fun LiveAircraftTrackingCta(
    uiModel: CysaTixSearchUiModel,
    onClick: () -> Unit
) {
    if (uiModel.isAircraftTrackingVisible) {
        // isLoading is checked before the found flag, so a loading model shows the animation even
        // if wasFlightFound is already true.
        when {
            uiModel.isLoading -> DefaultLottieAnimation(modifier = Modifier.fillMaxWidth())
            !uiModel.wasFlightFound -> Disclaimer()
            uiModel.wasFlightFound -> {
                Cta(onClick)
            }
        }
    }
}

@Composable
private fun Cta(onClick: () -> Unit) {
    TextLink(
        text = stringResource(id = ResourceIds.liveAircraftTrackingCta),
        size = LinkSize.S,
        onClick = onClick
    )
}

@Composable
private fun Disclaimer() {
    CopyText(
        stringId = ResourceIds.liveAircraftTrackingDisclaimer,
        type = CopyTextDefaults
    )
}
