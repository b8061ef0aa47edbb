/*
 * Lazy-list item content that puts a medium spacer in a top-arranged, horizontally centered
 * Column. Because it is stored as a top-level value, callers share one lambda instance.
 */
package customerservice.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ui.compose.spacer.spacerMedium

internal val mediumSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        spacerMedium()
    }
}
