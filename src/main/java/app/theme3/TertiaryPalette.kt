package app.theme3

import androidx.compose.ui.graphics.Color

/** The lx palette's roles a text field reads: its accent (the primary red) and the white background. */
object TertiaryPalette {
    val tertiary: Color get() = primaryColor
    val background: Color get() = whiteColor
}

/** The border of a text field's outer box (lx): the outline grey. */
internal val boxBorderColor: Color get() = outlineColor
