/*
 * Gives the "os" flavor its toggle text styles and a fixed primary track color.
 */
package ui.togglesection

import app.theme5.LightColors
import app.theme5.Typography

internal object OsToggleTheme : ToggleSectionTheme(
    titleStyle = Typography.headlineMedium,
    hintStyle = Typography.labelMedium,
    switchTrackColor = LightColors.primaryFixed,
)
