package app.theme.lh

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme4.LhColors
import app.theme4.LhTypography

/** Service center box tokens of the "lh" flavor (app.theme4 values). */
val surface: Color get() = LhColors.surface
val primary: Color get() = LhColors.primary
val titleMedium: TextStyle get() = LhTypography.titleStyle
val bodySmall: TextStyle get() = LhTypography.hintStyle
