package app.theme4

import androidx.compose.ui.graphics.Color

/** lh palette roles read by name (the offer badge's font colour). */
object BrandColors {
    val surface: Color get() = LhColors.surface
}
