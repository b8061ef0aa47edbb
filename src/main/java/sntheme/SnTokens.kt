package sntheme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Text styles of the sn flavor as the flight widget theme reads them (app.theme.AppTypography). */
object AppTypography {
    val headline: TextStyle get() = app.theme.AppTypography.headlineMedium
    val body: TextStyle get() = app.theme.AppTypography.bodySmall
    val label: TextStyle get() = app.theme.AppTypography.labelMedium

    // The destination finder card's title and subtitle.
    fun title(): TextStyle = app.theme.AppTypography.headlineLarge
    fun subtitle(): TextStyle = app.theme.AppTypography.bodyMedium
}

/** Colours of the sn flavor as the flight widget theme reads them (app.theme.AppColors). */
object AppColors {
    val activeTint: Color get() = app.theme.AppColors.textPrimary
    val inactiveTint: Color get() = app.theme.AppColors.silver
    val informationTextColor: Color get() = app.theme.AppColors.errorRed

    /** Text on the destination finder card's media. */
    fun textColor(): Color = app.theme.AppColors.white
}
