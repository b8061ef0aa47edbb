package app.theme.lh

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme4.LhColors
import app.theme4.LhTypography

/** Checkbox tokens of the "lh" flavor (values of app.theme4). */
val titleSmall: TextStyle get() = LhTypography.titleStyle
val outlineVariant: Color get() = LhColors.outlineVariant
val tertiary: Color get() = LhColors.secondary
