package app.cardbanner.theme

import app.theme3.blackColor
import app.theme3.bodyMedium
import app.theme3.onSurfaceDarkColor
import app.theme3.shadowColor
import I0.h_2

/**
 * Icon color, text style, colors and paddings are fixed here. Paddings are 4 and 8, against 8 and
 * 12 for filled styles.
 */
internal sealed class OutlinedIconStyle(
    override val icon: Int,
    override val backgroundColor: Long,
) : CardBannerTheme(
    backgroundColor = backgroundColor,
    icon = icon,
    iconColor = blackColor,
    bodyTextStyle = bodyMedium,
    bodyTextColor = onSurfaceDarkColor,
    progressColor = shadowColor,
    contentPadding = h_2.p(4),
    iconPadding = h_2.p(8)
)
