package animation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * A padding that animates between two values with this flag: [it] while the flag is true,
 * [collapse] while it is false.
 */
@Composable
fun Boolean.animatePadding(it: Dp, collapse: Dp): Dp =
    animateDpAsState(targetValue = if (this) it else collapse, label = "padding").value
