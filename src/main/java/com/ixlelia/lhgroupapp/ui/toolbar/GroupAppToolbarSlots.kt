package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * [GroupAppToolbar] as the chooser screens call it: [toolbarActions] at the end, [navigationAction]
 * at the start, [content] as the body; collapsible when [isCollapsing]. The toolbar draws its
 * separator itself once collapsed and always has its theme's background, so [showDivider] and
 * [isTransparent] change nothing here.
 */
@Composable
fun GroupAppToolbar(
    title: String,
    showDivider: Boolean,
    isCollapsing: Boolean,
    isTransparent: Boolean,
    toolbarActions: @Composable RowScope.() -> Unit,
    navigationAction: @Composable RowScope.() -> Unit,
    content: @Composable () -> Unit,
) = GroupAppToolbar(
    title = title,
    isCollapsible = isCollapsing,
    actionButtons = toolbarActions,
    navigationButton = navigationAction,
    body = { content() },
)
