package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * [GroupAppToolbar] as the rotations screen calls it: [rightToolbarContent] at the end (only while
 * [showRightToolbar]), [leftToolbarContent] at the start, pull-to-refresh running [onRetry].
 */
@Composable
fun GroupAppToolbar(
    title: String,
    isTitleCentered: Boolean,
    showRightToolbar: Boolean,
    isRefreshing: Boolean,
    isPullToRefreshEnabled: Boolean,
    onRetry: () -> Unit,
    rightToolbarContent: @Composable RowScope.() -> Unit,
    leftToolbarContent: @Composable RowScope.() -> Unit,
    content: @Composable () -> Unit,
) = GroupAppToolbar(
    title = title,
    isTitleCentered = isTitleCentered,
    isSwipeEnabled = isPullToRefreshEnabled,
    isSwipeRefreshing = isRefreshing,
    onRefresh = onRetry,
    actionButtons = if (showRightToolbar) rightToolbarContent else null,
    navigationButton = leftToolbarContent,
    body = { content() },
)
