/*
 * Base for plain banner themes where subclasses choose only the icon and its tint; background,
 * medium label text, text color, scrim ripple, and margins of 8dp and 12dp are shared.
 */
package app.cardbanner.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.flight.theme.FlightColors
import app.flight.theme.labelMedium

internal sealed class PlainCardBannerTheme(
    override val icon: Int,
    override val iconColor: Color,
) : CardBannerTheme(
    FlightColors.secondaryContainer,
    icon,
    iconColor,
    labelMedium,
    FlightColors.tertiary,
    FlightColors.scrim,
    8.dp,
    12.dp
)
