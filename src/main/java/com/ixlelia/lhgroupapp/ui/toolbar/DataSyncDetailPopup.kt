/*
 * Renders a list of sync details for three entries of an AppSyncStateUiModel: sync, booking and
 * detail. Each entry is passed to DataSyncDetailItem with a fixed title resource and a shared
 * tint. Each row shows a status marker on the left and the title above the entry's text on the
 * right. The marker is a spinner while loading and an idle or warning icon otherwise. All styling
 * and sizes come from LocalToolbarTheme, so the rows must be composed under a provider of that
 * theme.
 */
package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.res.ColorRes
import app.res.DrawableRes
import app.res.ResourceIds
import spacing.getMarginLarge
import spacing.getMarginSmall
import spacing.getMarginXXSmall
import appsync.AppSyncStateUiModel
import datasync.DataSyncState

@Composable
fun DataSyncDetailPopup(
    appSyncStateUiModel: AppSyncStateUiModel,
    color: Color = LocalToolbarTheme.current.dataSyncProgressTintColor,
) {
    Column(
        modifier = Modifier
            .padding(getMarginSmall())
            .background(color = Color.Transparent),
        verticalArrangement = Arrangement.spacedBy(getMarginLarge()),
    ) {
        DataSyncDetailItem(
            appSyncStateUiModel.syncItem.state,
            ResourceIds.syncItemTitle,
            color,
            appSyncStateUiModel.syncItem.text
        )
        DataSyncDetailItem(
            appSyncStateUiModel.bookingItem.state,
            ResourceIds.bookingItemTitle,
            color,
            appSyncStateUiModel.bookingItem.text
        )
        DataSyncDetailItem(
            appSyncStateUiModel.detailItem.state,
            ResourceIds.detailItemTitle,
            color,
            appSyncStateUiModel.detailItem.text
        )
    }
}

@Composable
private fun DataSyncDetailItem(
    state: DataSyncState,
    titleRes: Int,
    color: Color,
    text: String
) {
    val theme = LocalToolbarTheme.current
    Row(
        modifier = Modifier
            .padding(vertical = getMarginXXSmall()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A Loading state shows a spinner whose size and stroke width come from the theme
        // dimensions; every other state falls through to an icon.
        when (state) {
            is DataSyncState.Loading -> {
                CircularProgressIndicator(
                    modifier = Modifier.size(theme.dimensions.progressSize),
                    color = color,
                    strokeWidth = theme.dimensions.progressStrokeWidth
                )
            }

            else -> {
                // Only Idle maps to the idle icon, and any other state that is not loading gets
                // the warning icon.
                val icon = when (state) {
                    DataSyncState.Idle -> {
                        DrawableRes.icDataSyncIdle
                    }

                    else -> {
                        DrawableRes.icDataSyncWarning
                    }
                }
                // The icon is drawn through ToolbarActionButton with the theme's detail tint, not
                // with the color parameter passed in.
                ToolbarActionButton(
                    iconRes = icon,
                    labelRes = ResourceIds.dataSyncButtonLabel,
                    contentDescriptionRes = ColorRes.dataSyncTestTag,
                    getTint = theme.dataSyncDetailTintColor,
                    onClick = { }
                )
            }
        }

        // The title comes from a string resource, while the description is shown exactly as the
        // model gives it.
        Column {
            Text(
                text = stringResource(titleRes),
                style = theme.dataSyncDetailTitleTextStyle,
            )
            Text(
                text = text,
                style = theme.dataSyncDetailDescTextStyle,
            )
        }
    }
}
