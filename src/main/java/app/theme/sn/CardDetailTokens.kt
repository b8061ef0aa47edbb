package app.theme.sn

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.AppColors
import app.theme.AppTypography

/** Flight detail card tokens of the "sn" flavor (app.theme values). */
val labelStyle: TextStyle get() = AppTypography.labelMedium
val valueStyle: TextStyle get() = AppTypography.bodyMedium
val disclaimerStyle: TextStyle get() = AppTypography.labelSmall
val background: Color get() = AppColors.white
