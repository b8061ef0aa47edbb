package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.compose.divider.GroupAppDivider

/** A full-width line under a row of controls: the kit's primary divider. */
@Composable
fun Separator(modifier: Modifier = Modifier) {
    GroupAppDivider(modifier)
}
