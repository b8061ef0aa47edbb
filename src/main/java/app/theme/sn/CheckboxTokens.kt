package app.theme.sn

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.AppColors
import app.theme.AppTypography

/** Checkbox tokens of the "sn" flavor (values of app.theme). */
val titleSmall: TextStyle get() = AppTypography.titleSmall
val onSurface: Color get() = AppColors.onSurface
val tertiary: Color get() = AppColors.secondary
val surfaceVariant: Color get() = AppColors.surfaceVariant
