/*
 * Holds the divider content that ExpandableItemHeaderView cross-fades: a default divider when
 * collapsed, and a transparent one of the same default thickness when expanded.
 */
package jp

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletons {

    val headerIconContent: @Composable (isExpanded: Boolean) -> Unit = { isExpanded ->
        if (!isExpanded) {
            HorizontalDivider()
        } else {
            HorizontalDivider(
                color = Color.Transparent,
            )
        }
    }
}
