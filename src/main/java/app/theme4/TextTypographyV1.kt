package app.theme4

import androidx.compose.ui.text.TextStyle

/** Text styles of the lh palette by weight: the body, the light hint and the small caption. */
object TextTypographyV1 {
    val regular: TextStyle get() = LhTypography.body
    val light: TextStyle get() = LhTypography.hintStyle
    val lightSmall: TextStyle get() = LhTypography.caption
}
