package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The toolbar's action buttons, at the top end of the bar. */
@Composable
fun BoxScope.ToolbarActions(actions: @Composable RowScope.() -> Unit) = ToolbarButtonContainer(actions)

/** The toolbar's navigation button, at the top start of the bar. */
@Composable
fun BoxScope.ToolbarNavigationIcon(navigationIcon: @Composable RowScope.() -> Unit) =
    ToolbarNavigationContainer(navigationIcon)

/** The title's horizontal margin of the flavor's toolbar. */
internal fun Modifier.titlePadding(theme: ToolbarTheme): Modifier =
    padding(horizontal = theme.toolbarDimens.toolbarTitleHorizontalMargin)
