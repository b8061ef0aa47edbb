/*
 * Maps an app flavor code to a fixed badge theme. The open class holds the badge's size, padding,
 * spacing and icon-size defaults, and five private singleton subclasses supply only colors and a
 * text style from each flavor's own sets. The composable companion get reads the current flavor
 * from GroupAppTheme by default and returns the matching singleton, so all badges of one flavor
 * share one instance.
 */
package app.lorvato.lannetix

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.flight.theme.FlightColors
import app.flight.theme.bodySmall
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.main.MainColors
import app.theme.main.MainTypography
import app.theme2.GroupAppTheme
import app.theme3.errorContainerColor
import app.theme3.labelLarge
import app.theme3.onSurfaceDarkColor
import app.theme3.scrimColor
import app.theme3.secondaryColor
import app.theme3.surfaceTintColor
import app.theme5.LightColors
import app.theme5.Typography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Flavor-specific dimensions, colors and text style of the Lannetix status badge.
 */
open class LannetixStatusBadgeTheme(
    val height: Dp = 24.dp,
    val padding: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 2.dp),
    val rowSpacing: Dp = 4.dp,
    val backgroundColor: Color,
    val onlineBackgroundColor: Color,
    val color: Color,
    val onlineColor: Color,
    val informationColor: Color,
    val textStyle: TextStyle,
    val iconSize: TextUnit = 16.sp
) {
    /**
     * Each theme is a Kotlin object, so its values are read from the color and typography sources
     * once, on first access, and reused by later calls.
     */
    companion object {
        /** Returns the theme of the given flavor; unknown flavors throw [UnsupportedFlavorException]. */
        @Composable
        fun get(flavor: String = GroupAppTheme.getFlavor()): LannetixStatusBadgeTheme {
            // Matching is exact and case-sensitive on the flavor string. For example, "lx" yields
            // AlternateFlavorTheme, while "LX" or an empty string falls through to the exception.
            return when (flavor) {
                "lh" -> MainFlavorTheme

                "os" -> LightFlavorTheme

                "lx" -> AlternateFlavorTheme

                "sn" -> AppFlavorTheme

                "az" -> FlightFlavorTheme

                else -> throw UnsupportedFlavorException(
                    flavor
                )
            }
        }

        /**
         * Only the color and text style arguments are given, so height 24dp, padding 8dp by 2dp,
         * row spacing 4dp and icon size 16sp come from the constructor defaults, the same in all
         * five themes.
         */
        private object MainFlavorTheme : LannetixStatusBadgeTheme(
            backgroundColor = MainColors.background,
            onlineBackgroundColor = MainColors.onlineBackground,
            color = MainColors.color,
            onlineColor = MainColors.onlineColor,
            informationColor = MainColors.informationColor,
            textStyle = MainTypography.bodyLarge
        )

        private object LightFlavorTheme : LannetixStatusBadgeTheme(
            backgroundColor = LightColors.error,
            onlineBackgroundColor = LightColors.errorText,
            color = LightColors.inverseOnSurface,
            onlineColor = LightColors.primaryFixedDim,
            informationColor = LightColors.inverseSurfaceTone,
            textStyle = Typography.bodySmall
        )

        /**
         * These values are top-level properties imported directly, not members of a color or
         * typography object.
         */
        private object AlternateFlavorTheme : LannetixStatusBadgeTheme(
            backgroundColor = errorContainerColor,
            onlineBackgroundColor = surfaceTintColor,
            color = onSurfaceDarkColor,
            onlineColor = scrimColor,
            informationColor = secondaryColor,
            textStyle = labelLarge
        )

        private object AppFlavorTheme : LannetixStatusBadgeTheme(
            backgroundColor = AppColors.background,
            onlineBackgroundColor = AppColors.surface,
            color = AppColors.primary,
            onlineColor = AppColors.secondary,
            informationColor = AppColors.outline,
            textStyle = AppTypography.bodyMedium
        )

        /**
         * Its other colors come from FlightColors, but the online background comes from
         * MainColors, the same source MainFlavorTheme uses.
         */
        private object FlightFlavorTheme : LannetixStatusBadgeTheme(
            backgroundColor = FlightColors.secondaryContainer,
            onlineBackgroundColor = MainColors.onlineBackground,
            color = FlightColors.primaryContainer,
            onlineColor = FlightColors.onSurfaceVariant,
            informationColor = FlightColors.error,
            textStyle = bodySmall
        )
    }
}
