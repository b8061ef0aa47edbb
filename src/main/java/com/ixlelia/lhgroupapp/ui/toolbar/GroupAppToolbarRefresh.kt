package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * [GroupAppToolbar] as the baggage details page calls it: pull to refresh when [needsPTR] (the
 * indicator while [isLoading], [onPullToRefreshEvent] on a pull), collapsible when [needsDTR],
 * [customToolbarIcons] at the end, [onBackPressed] (the back button) at the start, [content] as the body.
 */
@Composable
fun GroupAppToolbar(
    title: String,
    showDivider: Boolean,
    isLoading: Boolean,
    needsPTR: Boolean,
    needsDTR: Boolean,
    customToolbarIcons: @Composable RowScope.() -> Unit,
    onBackPressed: @Composable RowScope.() -> Unit,
    onPullToRefreshEvent: () -> Unit,
    content: @Composable () -> Unit,
) = GroupAppToolbar(
    title = title,
    isSwipeEnabled = needsPTR,
    isSwipeRefreshing = isLoading,
    isCollapsible = needsDTR,
    showDivider = showDivider,
    onRefresh = onPullToRefreshEvent,
    actionButtons = customToolbarIcons,
    navigationButton = onBackPressed,
    body = { content() },
)
