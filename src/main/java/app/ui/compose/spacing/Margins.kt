/*
 * Readable only from composable code, because its getter is composable.
 */
package app.ui.compose.spacing

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The extra-extra-small margin (ui.compose.spacer.marginXXSmall). */
val MarginXXSmall: Dp
    @Composable get() = ui.compose.spacer.marginXXSmall
