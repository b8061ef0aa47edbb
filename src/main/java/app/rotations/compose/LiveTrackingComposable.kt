/*
 * Draws the live aircraft tracking slot from a search UI model. It shows nothing when tracking is
 * hidden, a loading animation while loading, a disclaimer when no flight was found, and otherwise
 * a track button that forwards its click.
 */
package app.rotations.compose

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.flightstatus3.CysaTixSearchUiModel
import app.res.ResourceIds
import app.ui.compose.DefaultLottieAnimation
import ui.compose.button.SecondaryButton
import ui.compose.text.CopyText
import ui.compose.text.FallbackCopyTextType

@Composable
private fun Disclaimer() {
    // IntrinsicSize.Min sizes the disclaimer text to its minimum intrinsic height.
    CopyText(
        ebonsId = ResourceIds.live_tracking_disclaimer,
        ds = FallbackCopyTextType.instance,
        modifier = Modifier.height(IntrinsicSize.Min)
    )
}

@Composable
private fun LiveAircraftTrackingButton(
    onClick: () -> Unit
) {
    SecondaryButton(stringResource(ResourceIds.button_track), modifier = Modifier.height(IntrinsicSize.Min), onClick = { onClick() })
}

@Composable
fun LiveAircraftTrackingItem(
    uiModel: CysaTixSearchUiModel,
    onButtonClick: () -> Unit
) {
    if (!uiModel.isAircraftTrackingVisible) return
    // Branch order matters: isLoading is checked first, so a loading model shows the animation
    // whatever wasFlightFound holds.
    when {
        uiModel.isLoading ->
            // loading animation
            DefaultLottieAnimation.lottieAnimation()

        !uiModel.wasFlightFound -> Disclaimer()

        uiModel.wasFlightFound -> LiveAircraftTrackingButton(onButtonClick)
    }
}
