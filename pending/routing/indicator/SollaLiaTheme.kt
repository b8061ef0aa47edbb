package routing.indicator

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.flavor.FlavorProvider
import app.theme.lh.LhColors
import app.theme.lh.LhTypography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Text styles for the routing indicator, with one object per app flavor.
 */
open class SollaLiaTheme(val flightIndexTextStyle: TextStyle, val routeIndicatorTextStyle: TextStyle, val operatedByTextStyle: TextStyle) {
    object LhRoutingTheme : SollaLiaTheme(
        flightIndexTextStyle = LhTypography.titleLarge(),
        routeIndicatorTextStyle = LhTypography.bodyMedium().copy(LhColors.neutral()),
        operatedByTextStyle = LhTypography.labelLarge()
    )

    object AzRoutingTheme : SollaLiaTheme(
        flightIndexTextStyle = app.flight.theme.headlineMedium,
        routeIndicatorTextStyle = app.flight.theme.displayLarge.copy(LhColors.neutral()),
        operatedByTextStyle = app.flight.theme.labelMedium
    )

    object LxRoutingTheme : SollaLiaTheme(
        flightIndexTextStyle = app.theme.lx.headlineLarge,
        routeIndicatorTextStyle = app.theme.lx.displayLarge,
        operatedByTextStyle = app.theme.lx.bodyMedium
    )

    object SnRoutingTheme : SollaLiaTheme(
        flightIndexTextStyle = app.theme.sn.headline,
        routeIndicatorTextStyle = app.theme.sn.title,
        operatedByTextStyle = app.theme.sn.label
    )

    object OsRoutingTheme : SollaLiaTheme(
        flightIndexTextStyle = app.theme.os.headlineMedium,
        routeIndicatorTextStyle = app.theme.os.displayLarge,
        operatedByTextStyle = app.theme.os.labelMedium
    )

    companion object {
        /**
         * The getter is composable, so it can only be read during composition. The flavor is
         * resolved on every read, not cached.
         */
        val value: SollaLiaTheme
            @Composable
            get() {
                // Flavor strings must match exactly. Any other flavor throws, so a new flavor
                // needs its own theme object and branch here.
                return when (FlavorProvider.currentFlavor()) {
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
                        throw UnsupportedFlavorException(FlavorProvider.currentFlavor())
                    }
                }
            }
    }
}
