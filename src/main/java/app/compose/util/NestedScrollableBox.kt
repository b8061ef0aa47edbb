package app.compose.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

/**
 * A box whose scrolling content also scrolls the view-system parent it sits in (the collapsing
 * app bar of a CoordinatorLayout), through the nested scroll interop connection.
 */
@Composable
fun NestedScrollableBox(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        content = content,
    )
}
