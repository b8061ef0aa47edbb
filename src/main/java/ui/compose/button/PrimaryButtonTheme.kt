/*
 * Maps each supported app flavor to a fixed primary ButtonTheme. The composable value getter reads
 * GroupAppTheme.flavor and returns one of five private singleton themes, each built from that
 * flavor's color palette. Flavors other than these five fail with an exception instead of falling
 * back to a default.
 */
package ui.compose.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.flight.theme.FlightColors
import app.theme.AppColors
import app.theme2.GroupAppTheme
import app.theme3.backgroundColor
import app.theme3.primaryColor
import app.theme3.whiteColor
import app.theme4.LhColors
import app.theme5.LightColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

class PrimaryButtonTheme {

    companion object {

        // Picks the theme matching the current app flavor.
        val value: ButtonTheme
            @Composable
            get() {
                // The getter is @Composable, so it can only be read during composition; a flavor
                // such as "xx" throws UnsupportedFlavorException.
                return when (GroupAppTheme.flavor) {
                    "az" -> AzPrimaryButtonTheme
                    "lh" -> LhPrimaryButtonTheme
                    "lx" -> LxPrimaryButtonTheme
                    "os" -> OsPrimaryButtonTheme
                    "sn" -> SnPrimaryButtonTheme
                    else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
                }
            }

    }

    private object AzPrimaryButtonTheme : ButtonTheme(
        backgroundColor = FlightColors.primary,
        backgroundColorDisabled = FlightColors.surface,
        textColor = FlightColors.white,
        textColorDisabled = FlightColors.surfaceBright,
    )

    private object LhPrimaryButtonTheme : ButtonTheme(
        backgroundColor = LhColors.primary,
        backgroundColorDisabled = LhColors.primaryDisabled,
        textColor = LhColors.onPrimary,
        textColorDisabled = LhColors.onPrimaryDisabled,
    )

    /**
     * textColorDisabled falls back to whiteColor, so disabled text keeps its enabled color and
     * only the background changes.
     */
    private object LxPrimaryButtonTheme : ButtonTheme(
        backgroundColor = primaryColor,
        backgroundColorDisabled = backgroundColor,
        textColor = whiteColor,
    )

    /**
     * The only primary theme with uppercase labels.
     */
    private object OsPrimaryButtonTheme : ButtonTheme(
        backgroundColor = LightColors.primaryFixed,
        backgroundColorDisabled = LightColors.outline,
        textColor = LightColors.surfaceContainerLow,
        textColorDisabled = LightColors.surfaceMid,
        uppercase = true,
    )

    /**
     * Uses a 1 dp border whose enabled color stays Color.Unspecified; only the disabled state sets
     * a border color.
     */
    private object SnPrimaryButtonTheme : ButtonTheme(
        backgroundColor = AppColors.primary,
        backgroundColorDisabled = AppColors.primaryDisabled,
        textColor = AppColors.onPrimary,
        textColorDisabled = AppColors.onPrimaryDisabled,
        borderWidth = 1.dp,
        borderColorDisabled = AppColors.onPrimaryDisabled,
    )

}
