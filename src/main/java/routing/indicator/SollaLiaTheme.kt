/*
 * Groups the three text styles used to draw the routing indicator and picks one fixed set per app
 * flavor. Five singleton subclasses each fill the styles from a different typography source, some
 * tinting the route style with the neutral text color. The composable value getter reads
 * FlavorProvider.flavor and returns the matching object, so every caller in one build gets the
 * same instance.
 */
package routing.indicator

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import flavor.FlavorProvider
import app.theme.lh.neutralTextColor
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

open class SollaLiaTheme(val flightIndexTextStyle: TextStyle, val routeIndicatorTextStyle: TextStyle, val operatedByTextStyle: TextStyle) {
    /**
     * Calls createTypography twice, once for each style taken from it.
     */
    object LhRoutingTheme : SollaLiaTheme(
        flightIndexTextStyle = app.theme4.LhTypography.createTypography().titleLarge,
        routeIndicatorTextStyle = lhtheme.bodyMedium.copy(neutralTextColor),
        operatedByTextStyle = app.theme4.LhTypography.createTypography().labelLarge
    )

    object AzRoutingTheme : SollaLiaTheme(
        flightIndexTextStyle = app.flight.theme.headlineMedium,
        routeIndicatorTextStyle = app.flight.theme.displayLarge.copy(neutralTextColor),
        operatedByTextStyle = app.flight.theme.labelMedium
    )

    object LxRoutingTheme : SollaLiaTheme(
        flightIndexTextStyle = app.theme3.headlineLarge,
        routeIndicatorTextStyle = app.theme3.displayLarge,
        operatedByTextStyle = app.theme.lx.bodyMedium
    )

    object SnRoutingTheme : SollaLiaTheme(
        flightIndexTextStyle = app.theme.AppTypography.headline,
        routeIndicatorTextStyle = app.theme.AppTypography.titleLarge,
        operatedByTextStyle = app.theme.AppTypography.label
    )

    object OsRoutingTheme : SollaLiaTheme(
        flightIndexTextStyle = app.theme5.Typography.headlineMedium,
        routeIndicatorTextStyle = app.theme5.Typography.displayLarge,
        operatedByTextStyle = app.theme5.Typography.labelMedium
    )

    companion object {
        /**
         * Marked composable, so it can only be read inside composition; the result depends only on
         * the flavor string.
         */
        val value: SollaLiaTheme
            @Composable
            get() {
                return when (FlavorProvider.flavor) {
                    "az" -> {
                        AzRoutingTheme
                    }

                    "lh" -> {
                        LhRoutingTheme
                    }

                    "lx" -> {
                        LxRoutingTheme
                    }

                    "os" -> {
                        OsRoutingTheme
                    }

                    "sn" -> {
                        SnRoutingTheme
                    }

                    else -> {
                        // Any flavor other than az, lh, lx, os or sn throws, so a new flavor needs
                        // its own theme object and branch here.
                        throw UnsupportedFlavorException(FlavorProvider.flavor)
                    }
                }
            }
    }
}
