/*
 * Gives the "sn" flavor its toggle title, hint and track styling from the app theme.
 */
package ui.togglesection

import app.theme.AppColors
import app.theme.AppTypography

internal object SnToggleTheme : ToggleSectionTheme(
    titleStyle = AppTypography.titleStyle,
    hintStyle = AppTypography.hintStyle,
    switchTrackColor = AppColors.switchTrackColor,
)
