package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import app.ui.compose.testTagResId

// Toolbar pieces under the names the toolbar buttons and the sync indicator read.

/** Where a toolbar action sits: in the bar or in the overflow area. */
typealias ToolbarActionPlacement = ToolbarPlacement

/** The theme's sizes ([ToolbarTheme.toolbarDimens]). */
val ToolbarTheme.dimens: ToolbarDimens get() = toolbarDimens

/** The tint of the toolbar's icons ([ToolbarTheme.buttonTintColor]). */
val ToolbarTheme.iconColor: Color get() = buttonTintColor

/** Sizes of the sync indicator: the spinner's box, the spinner and its stroke. */
class DataSyncIndicatorDimensions(
    val loadingSize: Dp,
    val progressSize: Dp,
    val progressStrokeWidth: Dp,
)

/** The sync indicator's sizes, from the toolbar's data sync tokens. */
val ToolbarTheme.dimensions: DataSyncIndicatorDimensions
    get() = DataSyncIndicatorDimensions(
        loadingSize = toolbarDimens.toolbarButtonSize,
        progressSize = toolbarDimens.toolbarDataSyncButtonSize,
        progressStrokeWidth = toolbarDimens.toolbarDataSyncStroke,
    )

/**
 * A toolbar icon button tinted with [getTint]; [contentDescriptionRes] is the id its test tag
 * takes, [labelRes] its spoken label.
 */
@Composable
fun ToolbarActionButton(
    iconRes: Int,
    labelRes: Int,
    contentDescriptionRes: Int,
    getTint: Color,
    onClick: () -> Unit,
) {
    val theme = ToolbarTheme.current
    IconButton(
        onClick = onClick,
        modifier = Modifier.testTagResId(contentDescriptionRes).size(theme.toolbarDimens.toolbarButtonSize),
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = stringResource(labelRes),
            tint = getTint,
        )
    }
}
