/*
 * Picks the colors and header text style for the default dialog according to the app flavor. Each
 * nested object is one fixed palette built from one flavor's own color and typography set. The
 * companion's current getter reads the flavor from GroupAppTheme and returns the matching object.
 * It throws for any flavor string it does not list.
 */
package app.dialog

import androidx.compose.runtime.Composable
import app.flight.theme.FlightColors
import app.flight.theme.FlightTypography
import app.theme.AppColors
import app.theme.AppTypography
import app.theme2.GroupAppTheme
import app.theme3.headlineLarge
import app.theme3.secondaryColor
import app.theme3.whiteColor
import app.theme5.LightColors
import app.theme5.Typography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import core.CoreColors
import core.CoreTypography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The constructor is private, so the five nested objects are the only instances.
 */
open class DefaultDialogTheme private constructor(
    val backgroundColor: Color,
    val headerTextStyle: TextStyle,
    val closeButtonColor: Color,
) {
    /** The names DefaultDialog reads. */
    val surfaceColor: Color get() = backgroundColor
    /**
     * These are plain aliases of the constructor values; headerColor returns the header TextStyle,
     * not a color.
     */
    val closeIconColor: Color get() = closeButtonColor
    val headerColor: TextStyle get() = headerTextStyle

    object DefaultDialogThemeApp : DefaultDialogTheme(
        backgroundColor = AppColors.dialogBackground(),
        headerTextStyle = AppTypography.dialogHeader(),
        closeButtonColor = AppColors.dialogCloseButton(),
    )

    object DefaultDialogThemeFlight : DefaultDialogTheme(
        backgroundColor = FlightColors.white,
        headerTextStyle = FlightTypography.headlineMedium,
        closeButtonColor = FlightColors.tertiary,
    )

    object DefaultDialogThemeWhite : DefaultDialogTheme(
        backgroundColor = whiteColor,
        headerTextStyle = headlineLarge,
        closeButtonColor = secondaryColor,
    )

    object DefaultDialogThemeCore : DefaultDialogTheme(
        backgroundColor = CoreColors.dialogBackground(),
        headerTextStyle = CoreTypography.dialogHeader(),
        closeButtonColor = CoreColors.dialogCloseButton(),
    )

    object DefaultDialogThemeLight : DefaultDialogTheme(
        backgroundColor = LightColors.White,
        headerTextStyle = Typography.headlineMedium,
        closeButtonColor = LightColors.inverseSurfaceTone,
    )

    companion object {

        val current: DefaultDialogTheme
            @Composable
            get() {
                // The theme is resolved anew on each read rather than cached. The flavor is
                // fetched once for matching and again for the exception message when no branch
                // matches.
                return when (GroupAppTheme.getFlavor()) {
                    "os" -> DefaultDialogThemeLight
                    "sn" -> DefaultDialogThemeApp
                    "az" -> DefaultDialogThemeFlight
                    "lx" -> DefaultDialogThemeWhite
                    "lh" -> DefaultDialogThemeCore
                    else -> throw UnsupportedFlavorException(GroupAppTheme.getFlavor())
                }
            }

        /** The current flavor's theme, as [current]. */
        @Composable
        fun defaultTheme(): DefaultDialogTheme = current
    }

}
