/*
 * Plain vals set once when the object loads, from LhColors slots or from literals for the travel
 * classes and advertising.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

/** The "lh" flavor's palette as the group-app colours read it (ColorPalettes' alt palette). */
object AltColors {
    val primary: Color = LhColors.primary
    /**
     * The role names shift against LhColors: secondary reads onSurface and tertiary reads
     * secondary.
     */
    val secondary: Color = LhColors.onSurface
    val tertiary: Color = LhColors.secondary
    val white: Color = LhColors.white
    val textGrey: Color = LhColors.onSurfaceVariant
    val error: Color = LhColors.error
    val success: Color = LhColors.success
    val classFirst: Color = Color(0xFF72306E)
    val classBusiness: Color = Color(0xFF264F87)
    val classMixed: Color = Color(0xFF585858)
    /**
     * Economy reuses the primary colour, while the other classes each have their own literal.
     */
    val classEconomy: Color = LhColors.primary
    val classPremiumEconomy: Color = Color(0xFF408236)
    val advertising: Color = Color(0xFFCC241C)
}
