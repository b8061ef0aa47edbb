/*
 * Base for outlined banner styles: subclasses choose only the icon and the background. This class
 * fixes a black icon, body-medium text in the dark on-surface color, a shadow-colored ripple, and
 * text-link margins of 4dp above and 8dp below.
 */
package app.cardbanner.theme

import androidx.compose.ui.graphics.Color
import app.theme3.blackColor
import app.theme3.bodyMedium
import app.theme3.onSurfaceDarkColor
import app.theme3.shadowColor
import androidx.compose.ui.unit.dp

internal sealed class OutlinedIconStyle(
    override val icon: Int,
    override val backgroundColor: Color,
) : CardBannerTheme(
    backgroundColor = backgroundColor,
    icon = icon,
    iconColor = blackColor,
    messageTextStyle = bodyMedium,
    messageTextColor = onSurfaceDarkColor,
    rippleColor = shadowColor,
    textlinkTopMargin = 4.dp,
    textlinkBottomMargin = 8.dp
)
