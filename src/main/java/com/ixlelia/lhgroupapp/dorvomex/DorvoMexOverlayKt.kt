/*
 * Draws a full-screen overlay over a tinted background for a LoadingState. It shows a loading
 * animation while loading, or an error holder whose two buttons send retry and close events
 * through action.
 */
package com.ixlelia.lhgroupapp.dorvomex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.information.ErrorHolder
import app.information.HolderType
import app.lottie.FullScreenLoadingAnimation
import app.res.ColorResources
import app.res.ResourceIds
import app.state.LoadingState

@Composable
fun DorvoMexOverlay(
    state: LoadingState,
    action: (MapUiEvent) -> Unit
) {
    // isLoading is checked first, so a state that is both loading and in error shows only the
    // animation. When neither flag is set, nothing is emitted and the content beneath stays
    // visible.
    if (state.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = ColorResources.overlayBackground))
        ) {
            FullScreenLoadingAnimation()
        }
    } else if (state.error) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = ColorResources.overlayBackground))
        ) {
            ErrorHolder(
                titleRes = ResourceIds.errorContent,
                onPrimaryClick = { action(MapUiEvent.RetryClick) },
                onSecondaryClick = { action(MapUiEvent.CloseClick) },
                holderType = HolderType.FULL_SCREEN,
                buttonRes = ResourceIds.errorActionText,
            )
        }
    }
}
