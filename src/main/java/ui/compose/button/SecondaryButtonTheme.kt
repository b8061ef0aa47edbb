/*
 * Maps each supported app flavor to a fixed secondary ButtonTheme, giving outlined or inverted
 * counterparts to the primary styles. The composable value getter reads GroupAppTheme.flavor and
 * returns one of five private singleton themes; any other flavor throws
 * UnsupportedFlavorException. Four of the five draw a border, while the Lx theme only swaps its
 * background to secondaryColor.
 */
package ui.compose.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.flight.theme.FlightColors
import app.theme.AppColors
import app.theme2.GroupAppTheme
import app.theme3.secondaryColor
import app.theme3.backgroundColor
import app.theme3.whiteColor
import app.theme4.LhColors
import app.theme5.LightColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

class SecondaryButtonTheme {

    companion object {

        // Picks the theme matching the current app flavor.
        val value: ButtonTheme
            @Composable
            get() {
                // Uses the same flavor codes as PrimaryButtonTheme, so adding a flavor means
                // extending both mappings.
                return when (GroupAppTheme.flavor) {
                    "az" -> AzSecondaryButtonTheme
                    "lh" -> LhSecondaryButtonTheme
                    "lx" -> LxSecondaryButtonTheme
                    "os" -> OsSecondaryButtonTheme
                    "sn" -> SnSecondaryButtonTheme
                    else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
                }
            }

    }

    /**
     * Draws a 2 dp tertiary border when enabled; borderColorDisabled stays Color.Unspecified.
     */
    private object AzSecondaryButtonTheme : ButtonTheme(
        backgroundColor = FlightColors.white,
        backgroundColorDisabled = FlightColors.surface,
        textColor = FlightColors.tertiary,
        textColorDisabled = FlightColors.surfaceBright,
        borderWidth = 2.dp,
        borderColor = FlightColors.tertiary,
    )

    /**
     * Border and text share onPrimary and are drawn on the surface color.
     */
    private object LhSecondaryButtonTheme : ButtonTheme(
        backgroundColor = LhColors.surface,
        backgroundColorDisabled = LhColors.primaryDisabled,
        textColor = LhColors.onPrimary,
        textColorDisabled = LhColors.onPrimaryDisabled,
        borderWidth = 2.dp,
        borderColor = LhColors.onPrimary,
    )

    private object LxSecondaryButtonTheme : ButtonTheme(
        backgroundColor = secondaryColor,
        backgroundColorDisabled = backgroundColor,
        textColor = whiteColor,
    )

    /**
     * The background is the same in both states, so only the text and border colors show that the
     * button is disabled.
     */
    private object OsSecondaryButtonTheme : ButtonTheme(
        backgroundColor = LightColors.surfaceContainerLow,
        backgroundColorDisabled = LightColors.surfaceContainerLow,
        textColor = LightColors.primaryFixed,
        textColorDisabled = LightColors.surfaceVariantTone,
        uppercase = true,
        borderWidth = 2.dp,
        borderColor = LightColors.primaryFixed,
        borderColorDisabled = LightColors.surfaceVariantTone,
    )

    /**
     * Inverts the Sn primary colors: an onPrimary background, primary text and a 1 dp primary
     * border.
     */
    private object SnSecondaryButtonTheme : ButtonTheme(
        backgroundColor = AppColors.onPrimary,
        backgroundColorDisabled = AppColors.primaryDisabled,
        textColor = AppColors.primary,
        textColorDisabled = AppColors.onPrimaryDisabled,
        borderWidth = 1.dp,
        borderColor = AppColors.primary,
        borderColorDisabled = AppColors.onPrimaryDisabled,
    )

}
