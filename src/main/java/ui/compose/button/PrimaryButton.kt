/*
 * Renders a GroupAppButton styled with the primary theme chosen for the current flavor, passing
 * the other arguments through unchanged.
 */
package ui.compose.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = GroupAppButton(
    text,
    PrimaryButtonTheme.value,
    modifier,
    enabled,
    onClick
)
