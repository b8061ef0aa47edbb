/*
 * Shows or hides an expandable item's body. It grows and fades in downward from the top, then
 * shrinks back toward the top and fades out, each over 300 ms.
 */
package jp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

@Composable
internal fun ExpandableItemBodyView(
    isExpanded: Boolean,
    content: @Composable () -> Unit,
) {
    AnimatedVisibility(
        visible = isExpanded,
        enter = remember {
            expandVertically(animationSpec = tween(300), expandFrom = Alignment.Top) +
                    fadeIn(animationSpec = tween(300))
        },
        exit = remember {
            shrinkVertically(animationSpec = tween(300), shrinkTowards = Alignment.Top) +
                    fadeOut(animationSpec = tween(300))
        }
    ) {
        content()
    }
}
