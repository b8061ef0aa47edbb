package app.cardbanner.theme

import I0.h_2
import app.brandtheme.BrandColors
import app.brandtheme.BrandTypography

/**
 * Subclasses choose only icon, icon color and background. Text style, text color, progress color
 * and paddings are fixed for all filled styles.
 */
internal sealed class FilledIconStyle(
    override val iconColor: Long,
    override val icon: Int,
    override val backgroundColor: Long,
) : CardBannerTheme(
    backgroundColor = backgroundColor,
    icon = icon,
    iconColor = iconColor,
    bodyTextStyle = BrandTypography.defaultStyle(),
    bodyTextColor = BrandColors.messageText(),
    progressColor = BrandColors.ripple(),
    contentPadding = h_2.p(8),
    iconPadding = h_2.p(12)
)
