/*
 * Describes one drop shadow: its color, opacity, offsets and blur radius.
 */
package app.theme2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class GroupAppShadows(
    val alpha: Float,
    val color: Color,
    val xOffset: Dp,
    val yOffset: Dp,
    val blur: Dp
)
