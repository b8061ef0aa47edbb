/*
 * Gives the "lx" flavor headline and body text with the primary track color.
 */
package ui.togglesection

import app.theme3.bodyMedium
import app.theme3.headlineLarge
import app.theme3.primaryColor

internal object LxToggleTheme : ToggleSectionTheme(
    titleStyle = headlineLarge,
    hintStyle = bodyMedium,
    switchTrackColor = primaryColor,
)
