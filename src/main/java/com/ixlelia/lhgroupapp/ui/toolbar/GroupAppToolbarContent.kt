package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The toolbar in the form screens with a content of their own call it: mainContent fills the
 * body (isContentScrollable says whether it scrolls; it does so itself, as the delayed-baggage
 * page's scrolling column shows: a scroll around it too would nest them), and takes the full height
 * below the toolbar when fillMaxHeight.
 */
@Composable
fun GroupAppToolbar(
    title: String = "",
    isContentScrollable: Boolean,
    fillMaxHeight: Boolean = false,
    actionItems: (@Composable RowScope.() -> Unit)? = null,
    navigationButton: (@Composable RowScope.() -> Unit)? = null,
    mainContent: @Composable () -> Unit,
) {
    GroupAppToolbar(
        title = title,
        actionButtons = actionItems,
        navigationButton = navigationButton,
    ) {
        var modifier = Modifier.fillMaxWidth()
        if (fillMaxHeight) modifier = modifier.fillMaxHeight()
        Box(modifier = modifier) { mainContent() }
    }
}
