/*
 * Draws the toolbar's data-sync status from the loadingItem of an AppSyncStateUiModel. While
 * loading it shows a tagged spinner; otherwise it shows a status button that opens a popup of
 * per-item details. showIndicator hides everything, and showMenu gates the button, so a state that
 * is not loading with showMenu false draws an empty Box. The button and the popup share one
 * MenuState: the click expands it and dismissal collapses it.
 */
package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.res.ColorRes
import app.res.DrawableRes
import app.res.ResourceIds
import app.ui.compose.testTagResId
import toolbar.popup.GroupAppPopupMenu
import popup.MenuState
import appsync.AppSyncStateUiModel
import datasync.DataSyncState

@Composable
fun DataSyncLoadingIndicator(
    appSyncStateUiModel: AppSyncStateUiModel,
    progressTint: Color = LocalToolbarTheme.current.dataSyncProgressTintColor,
    buttonTint: Color = LocalToolbarTheme.current.buttonTintColor,
    showMenu : Boolean = false,
    showIndicator: Boolean = true,
) {
    val theme = LocalToolbarTheme.current
    // Returning early emits nothing at all, not even the outer Box.
    if (!showIndicator) {
        return
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        when (appSyncStateUiModel.loadingItem.state) {
            DataSyncState.Loading -> {
                // The outer box has the theme's loading size and carries the test tag, while the
                // spinner inside is centred at the theme's progress size.
                Box(
                    modifier = Modifier.testTagResId(resId = ColorRes.dataSyncTestTag).size(theme.dimensions.loadingSize)
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(theme.dimensions.progressSize).align(Alignment.Center),
                        color = progressTint,
                        strokeWidth = theme.dimensions.progressStrokeWidth
                    )
                }
            }

            else -> {
                if (showMenu) {
                    // The menu state is remembered inside this branch, so it is dropped and
                    // recreated collapsed whenever the state switches to Loading and back.
                    val menuState = remember { MenuState(false) }

                    // Popup with the per-item sync details, opened by the button below
                    GroupAppPopupMenu(
                        menuState = menuState,
                        onDismissRequest = { menuState.isExpanded = false }
                    ) {
                        DataSyncDetailPopup(
                            appSyncStateUiModel,
                            progressTint
                        )
                    }

                    ToolbarActionButton(
                        iconRes = when (appSyncStateUiModel.loadingItem.state) {
                            // Idle gets the idle icon, and any other state that is not loading
                            // gets the warning icon.
                            DataSyncState.Idle -> DrawableRes.icDataSyncIdle
                            else -> DrawableRes.icDataSyncWarning
                        },
                        labelRes = ResourceIds.dataSyncButtonLabel,
                        contentDescriptionRes = ColorRes.dataSyncTestTag,
                        getTint = buttonTint,
                        onClick = {
                            menuState.isExpanded = showMenu
                        },
                    )
                }
            }
        }
    }
}
