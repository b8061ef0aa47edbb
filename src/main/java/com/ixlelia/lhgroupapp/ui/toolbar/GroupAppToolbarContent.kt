package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The toolbar in the form screens with a content of their own call it: mainContent fills the
 * body; it scrolls with the toolbar when isContentScrollable (a content that scrolls itself, such
 * as a PDF viewer, passes false), and takes the full height below the toolbar when fillMaxHeight.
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
        if (isContentScrollable) modifier = modifier.verticalScroll(rememberScrollState())
        Box(modifier = modifier) { mainContent() }
    }
}
