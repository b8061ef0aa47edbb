/*
 * Maps a brand flavor string to one fixed pair of text styles, one for the flight designator and
 * one for the operated-by line. Each of the five singleton subclasses takes its styles from a
 * different typography source. Some of them recolor the operated-by style with copy, which leaves
 * the shared base style unchanged. get picks the singleton during composition and defaults to
 * GroupAppTheme.flavor.
 */
package flightnumber2

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.flight.theme.FlightColors
import app.flight.theme.bodyMedium
import app.flight.theme.titleMedium
import app.theme3.AppColors
import app.theme.AppTypography
import app.theme.lh.LhTypography
import app.theme2.GroupAppTheme
import app.theme3.labelSmall
import app.theme3.secondaryColor
import app.theme3.titleSmall
import app.theme5.Typography
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * The class is open so that the brand objects below can extend it with their own style pairs.
 */
open class FlightNumberTheme(
    val flightIndicatorTextStyle: TextStyle,
    val operatedByTextStyle: TextStyle,
) {
    object AzFlightNumberTheme : FlightNumberTheme(
        flightIndicatorTextStyle = bodyMedium,
        operatedByTextStyle = titleMedium.copy(color = FlightColors.onSurface),
    )

    object SnFlightNumberTheme : FlightNumberTheme(
        flightIndicatorTextStyle = Typography.labelLarge,
        operatedByTextStyle = Typography.bodySmall,
    )

    object LhFlightNumberTheme : FlightNumberTheme(
        flightIndicatorTextStyle = LhTypography.titleLarge,
        operatedByTextStyle = LhTypography.headlineLarge.copy(color = FlightColors.onSurface),
    )

    object LxFlightNumberTheme : FlightNumberTheme(
        flightIndicatorTextStyle = labelSmall,
        operatedByTextStyle = titleSmall.copy(color = secondaryColor),
    )

    object OsFlightNumberTheme : FlightNumberTheme(
        flightIndicatorTextStyle = AppTypography.headlineSmall,
        operatedByTextStyle = AppTypography.bodyLarge.copy(color = AppColors.inverseSurface),
    )

    companion object {
        /**
         * Matching is exact and case-sensitive, so "LH" or an empty flavor falls through to the
         * else branch and throws UnsupportedFlavorException.
         */
        @Composable
        fun get(flavor: String = GroupAppTheme.flavor): FlightNumberTheme = when (flavor) {
            "az" -> AzFlightNumberTheme
            "os" -> OsFlightNumberTheme
            "lx" -> LxFlightNumberTheme
            "lh" -> LhFlightNumberTheme
            "sn" -> SnFlightNumberTheme
            else -> throw UnsupportedFlavorException(flavor)
        }
    }
}
