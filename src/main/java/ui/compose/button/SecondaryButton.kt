/*
 * Renders a GroupAppButton styled with the secondary theme chosen for the current flavor, passing
 * the other arguments through unchanged.
 */
package ui.compose.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = GroupAppButton(
    text,
    SecondaryButtonTheme.value,
    modifier,
    enabled,
    onClick
)
