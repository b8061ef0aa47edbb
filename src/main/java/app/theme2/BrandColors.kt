package app.theme2

import androidx.compose.ui.graphics.Color
import app.theme4.LhColors

/**
 * Written from its caller (the flight-radar info box's brand palette): the lh palette's roles under
 * the names it reads. onSurface is the light colour (header text on primary, the box background),
 * secondary the dark text on it, primaryAccent the accent of the progress bar.
 */
object BrandColors {
    val primary: Color get() = LhColors.primary
    val onSurface: Color get() = LhColors.white
    val secondary: Color get() = LhColors.onSurface
    val primaryAccent: Color get() = LhColors.secondary
}
