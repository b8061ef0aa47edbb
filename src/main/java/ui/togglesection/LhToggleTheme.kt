/*
 * Gives the "lh" flavor its toggle title, hint and track styling from the Lh theme.
 */
package ui.togglesection

import app.theme4.LhColors
import app.theme4.LhTypography

internal object LhToggleTheme : ToggleSectionTheme(
    titleStyle = LhTypography.titleStyle,
    hintStyle = LhTypography.hintStyle,
    switchTrackColor = LhColors.switchTrackColor,
)
