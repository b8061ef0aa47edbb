/*
 * Base for filled banner styles: each subclass picks the icon, the icon color and the background.
 * This class fixes the rest: brand message typography, brand message and ripple colors, and
 * text-link margins of 8dp above and 12dp below.
 */
package app.cardbanner.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.brandtheme.BrandColors
import app.brandtheme.BrandTypography

internal sealed class FilledIconStyle(
    override val iconColor: Color,
    override val icon: Int,
    override val backgroundColor: Color,
) : CardBannerTheme(
    backgroundColor = backgroundColor,
    icon = icon,
    iconColor = iconColor,
    messageTextStyle = BrandTypography.defaultStyle(),
    messageTextColor = BrandColors.messageText(),
    rippleColor = BrandColors.ripple(),
    textlinkTopMargin = 8.dp,
    textlinkBottomMargin = 12.dp
)
