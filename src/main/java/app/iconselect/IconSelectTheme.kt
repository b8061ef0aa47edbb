/*
 * Picks the icon select styling for the app's current flavor and the color set for a requested
 * IconSelectType. The sealed base fixes a corner radius plus three ColorState sets (default,
 * selected, error), and each flavor is a data object that supplies those values at construction,
 * so they never change at runtime. IconSelect calls getValue during composition, destructures the
 * returned pair, shapes its box from the theme's corner radius and animates toward the chosen
 * colors. A flavor string with no matching branch throws UnsupportedFlavorException instead of
 * falling back to a default theme.
 */
package app.iconselect

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.flight.theme.FlightColors
import app.theme.AppColors
import app.theme2.GroupAppTheme
import app.theme3.outlineVariantColor
import app.theme3.primaryColor
import app.theme3.secondaryColor
import app.theme3.surfaceColor
import app.theme3.whiteColor
import app.theme4.LhColors
import app.theme5.LightColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Sealed class for handling the various themes of the app for the icon select elements.
 */
sealed class IconSelectTheme(
    val cornerRadius: Dp,
    val default: ColorState,
    val selected: ColorState,
    val error: ColorState
) {

    /**
     * Internal visibility keeps getValue usable only inside this module; IconSelect reaches it as
     * IconSelectTheme.getValue(type).
     */
    internal companion object {
        /**
         * Gets the theme based on the app flavor, together with the colors for the given type
         */
        @Composable
        fun getValue(type: IconSelectType): Pair<IconSelectTheme, ColorState> {
            // The flavor is read again on every call, so each composition resolves the theme
            // afresh; matching is on exact strings, so "lh" selects LhIconSelectTheme while any
            // other text, including one differing only in case, reaches the else branch and
            // throws.
            val theme = when (GroupAppTheme.flavor) {
                "az" -> AzIconSelectTheme
                "lh" -> LhIconSelectTheme
                "lx" -> LxIconSelectTheme
                "os" -> OsIconSelectTheme
                "sn" -> SnIconSelectTheme
                else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
            }
            // This when is an expression over the enum with no else, so adding an IconSelectType
            // entry fails compilation until a branch is added here.
            val colorState = when (type) {
                IconSelectType.DEFAULT -> theme.default
                IconSelectType.SELECTED -> theme.selected
                IconSelectType.ERROR -> theme.error
            }
            // Returning the theme along with the colors lets the caller take the corner radius
            // from the same flavor object; for example, flavor "sn" with SELECTED yields
            // SnIconSelectTheme (5.dp) and the pureBlack background with the outline icon color.
            return theme to colorState
        }
    }

    /**
     * Data object containing LX theme for the icon select.
     */
    data object LxIconSelectTheme: IconSelectTheme(
        cornerRadius = 0.dp,
        default = ColorState(
            backgroundColor = whiteColor,
            iconColor = secondaryColor
        ),
        selected = ColorState(
            backgroundColor = primaryColor,
            iconColor = surfaceColor
        ),
        error = ColorState(
            backgroundColor = surfaceColor,
            iconColor = outlineVariantColor
        )
    )

    /**
     * Data object containing LH theme for the icon select.
     */
    data object LhIconSelectTheme: IconSelectTheme(
        cornerRadius = 3.dp,
        default = ColorState(
            backgroundColor = LhColors.surface,
            iconColor = LhColors.primary
        ),
        selected = ColorState(
            backgroundColor = LhColors.primary,
            iconColor = LhColors.white
        ),
        error = ColorState(
            backgroundColor = LhColors.surface,
            iconColor = LhColors.outlineVariant
        )
    )

    /**
     * Data object containing AZ theme for the icon select.
     */
    data object AzIconSelectTheme: IconSelectTheme(
        cornerRadius = 3.dp,
        default = ColorState(
            backgroundColor = FlightColors.surface,
            iconColor = FlightColors.tertiary
        ),
        selected = ColorState(
            backgroundColor = FlightColors.tertiary,
            iconColor = FlightColors.white
        ),
        error = ColorState(
            backgroundColor = FlightColors.surface,
            iconColor = FlightColors.outlineVariant
        )
    )

    /**
     * Data object containing SN theme for the icon select.
     */
    data object SnIconSelectTheme: IconSelectTheme(
        cornerRadius = 5.dp,
        default = ColorState(
            backgroundColor = AppColors.surface,
            iconColor = AppColors.primary
        ),
        selected = ColorState(
            backgroundColor = AppColors.pureBlack,
            iconColor = AppColors.outline
        ),
        error = ColorState(
            backgroundColor = AppColors.surface,
            iconColor = AppColors.onSurface
        )
    )

    /**
     * Data object containing OS theme for the icon select.
     */
    data object OsIconSelectTheme: IconSelectTheme(
        cornerRadius = 4.dp,
        default = ColorState(
            backgroundColor = LightColors.outline,
            iconColor = LightColors.inverseSurfaceTone
        ),
        selected = ColorState(
            backgroundColor = LightColors.primaryFixed,
            iconColor = LightColors.surfaceContainerLow
        ),
        error = ColorState(
            backgroundColor = LightColors.outline,
            iconColor = LightColors.tertiaryContainer
        )
    )

}
