package app.theme.sn

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.AppColors
import app.theme.AppTypography

/** Service center box tokens of the "sn" flavor (app.theme values; surface and primary a guess). */
val surface: Color get() = AppColors.white
val primary: Color get() = AppColors.navy
val titleLarge: TextStyle get() = AppTypography.titleLarge
val bodyMedium: TextStyle get() = AppTypography.bodyMedium
val bodySmall: TextStyle get() = AppTypography.bodySmall
