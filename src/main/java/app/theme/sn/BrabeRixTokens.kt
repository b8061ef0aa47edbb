/*
 * Getters that read the default flavor's AppColors and AppTypography on every access, storing
 * nothing.
 */
package app.theme.sn

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.AppColors
import app.theme.AppTypography

/** Status label (BrabeRix) tokens of the "sn" flavor (app.theme.AppColors / AppTypography). */
val brabeRixStyle: TextStyle get() = AppTypography.labelMedium
/**
 * Each status background pairs with a text colour below: paleRed with errorRed, paleGreen with
 * forestGreen.
 */
val errorBackgroundColor: Color get() = AppColors.paleRed
val successBackgroundColor: Color get() = AppColors.paleGreen
val neutralTextColor: Color get() = AppColors.textPrimary
val errorTextColor: Color get() = AppColors.errorRed
val successTextColor: Color get() = AppColors.forestGreen
