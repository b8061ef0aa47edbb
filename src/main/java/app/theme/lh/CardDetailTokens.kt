package app.theme.lh

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme4.LhColors
import app.theme4.LhTypography

/** Flight detail card tokens of the "lh" flavor (app.theme4 values). */
val bodyLarge: TextStyle get() = LhTypography.body
val bodyMedium: TextStyle get() = LhTypography.hintStyle
val labelSmall: TextStyle get() = LhTypography.caption
val onSurface: Color get() = LhColors.onSurface
val surfaceTint: Color get() = LhColors.background
