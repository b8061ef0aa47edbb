package app.theme4

import androidx.compose.ui.graphics.Color

/** Palette roles a text field reads for its states, from the lh palette. */
object DisabledPalette {
    val background: Color get() = LhColors.background
    val black: Color get() = Color.Black
    val inverseOnSurface: Color get() = LhColors.white
    val onBackground: Color get() = LhColors.onBackground
    val onSurface: Color get() = LhColors.onSurface
}
