package app.theme4

import androidx.compose.ui.graphics.Color

/** Text colours of the lh palette by tone: white, light and dark grey, the primary blue. */
object TextColors {
    val white: Color get() = LhColors.white
    val gray200: Color get() = LhColors.outlineVariant
    val gray800: Color get() = LhColors.onBackground
    val primary600: Color get() = LhColors.primary
}
