package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// Tokens of the default ("sn") flavor that feature themes import one by one (AppColors / AppTypography).
val AppSurface: Color get() = AppColors.paleGrey
val AppOnSurface: Color get() = AppColors.textPrimary
val AppHeadlineLarge: TextStyle get() = AppTypography.headlineLarge
val AppBodyMedium: TextStyle get() = AppTypography.bodyMedium
val AppLabelLarge: TextStyle get() = AppTypography.labelLarge
