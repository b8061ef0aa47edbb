/*
 * Draws a full-screen overlay from AppInitState: a loading animation while loading, an error panel
 * when error is set, and nothing otherwise. Button taps are not handled here; they go back through
 * pushEvent as Retry or Close, and the view model turns them into effects.
 */
package com.ixlelia.lhgroupapp.cysatix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.information.ErrorHolder
import app.information.HolderType
import app.init.AppInitState
import app.lottie.FullScreenLoadingAnimation
import app.res.ColorResources
import app.res.ResourceIds

@Composable
fun CysaTixOverlay(
    state: AppInitState,
    pushEvent: (CysaTixEvent) -> Unit
) {
    // loading is checked first, so if both flags were true the animation would show; with both
    // false, as after FlightSearchSuccess, nothing is drawn.
    if (state.loading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(ColorResources.overlayBackground)),
            contentAlignment = Alignment.Center
        ) {
            FullScreenLoadingAnimation()
        }
    } else if (state.error) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(ColorResources.overlayBackground)),
            contentAlignment = Alignment.Center
        ) {
            // The primary button sends Retry and the secondary sends Close.
            ErrorHolder(
                holderType = HolderType.FULL_SCREEN,
                titleRes = ResourceIds.cysaTixErrorTitle,
                buttonRes = ResourceIds.cysaTixErrorButton,
                onPrimaryClick = { pushEvent(CysaTixEvent.Retry) },
                onSecondaryClick = { pushEvent(CysaTixEvent.Close) }
            )
        }
    }
}
