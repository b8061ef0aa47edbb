package ui.compose.divider

import android.graphics.DashPathEffect

import androidx.compose.ui.graphics.Color

/**
 * Defines the color and pathEffect of the divider line independently of
 * the app flavor. The pathEffect is optional. If null, it defaults to solid.
 * The width is set by the [DividerTheme].
 */
internal class DividerLine(
    val color: Color,
    val pathEffect: DashPathEffect? = null,
)
