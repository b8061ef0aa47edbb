package theme.sn

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.AppColors
import app.theme.AppTypography

/** Text styles of the "sn" flavor under the names the home offer themes read (app.theme). */
object SnTypography {
    val bottomSheetHeaderTextStyle: TextStyle get() = AppTypography.headlineLarge
    fun getTextStyle(): TextStyle = AppTypography.bodyLarge
    fun getOriginTextStyle(): TextStyle = AppTypography.titleMedium
}

/** Colours of the "sn" flavor under the names the home offer themes read. */
object SnColors {
    fun getTextColor(): Color = AppColors.textPrimary
}
