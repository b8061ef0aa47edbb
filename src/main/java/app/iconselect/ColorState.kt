package app.iconselect

import androidx.compose.ui.graphics.Color

/**
 * Defines the two colors used by the icon select.
 */
data class ColorState(
    val backgroundColor: Color,
    val iconColor: Color,
)
