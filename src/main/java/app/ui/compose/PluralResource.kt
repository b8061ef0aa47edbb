/*
 * Resolves a plural string from the current Context's resources, picking the form for quantity and
 * spreading formatArgs into its placeholders.
 */
package app.ui.compose

import androidx.annotation.PluralsRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun pluralResource(
    @PluralsRes id: Int,
    quantity: Int,
    formatArgs: Array<Any> = emptyArray(),
): String = LocalContext.current.resources.getQuantityString(
    id,
    quantity,
    *formatArgs
)
