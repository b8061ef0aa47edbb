package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * [GroupAppToolbar] as the flight pages' detail screens call it: [navigationIcon] at the start,
 * [actions] at the end, [content] as the body. The kit has one toolbar style, so
 * [isFlightDetailsWidget] changes nothing here.
 */
@Composable
fun GroupAppToolbar(
    title: String,
    isCollapsible: Boolean,
    isFlightDetailsWidget: Boolean,
    navigationIcon: @Composable RowScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit,
    content: @Composable () -> Unit,
) = GroupAppToolbar(
    title = title,
    isCollapsible = isCollapsible,
    actionButtons = actions,
    navigationButton = navigationIcon,
    body = { content() },
)
