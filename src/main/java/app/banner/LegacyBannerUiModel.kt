/*
 * Configures a LinkTeaser for one banner type with FlightTextStyles. Background, border and
 * content colors come from BannerColors and the icon from BannerTypeMapper, while the shadow,
 * action and both highlight colors are fixed.
 */
package app.banner

import app.flight.theme.FlightColors
import app.flight.theme.FlightTextStyles

class LegacyBannerUiModel(
    bannerType: BannerType,
) : LinkTeaser(
    headlineTextStyle = FlightTextStyles.headlineSmall,
    labelTextStyle = FlightTextStyles.bodySmall,
    contentColor = BannerColors.getContentColor(bannerType),
    shadowColor = FlightColors.scrim,
    backgroundColor = BannerColors.getBackgroundColor(bannerType),
    borderColor = BannerColors.getBorderColor(bannerType),
    actionColor = FlightColors.error,
    highlightedColor = FlightColors.error,
    selectedHighlightedColor = FlightColors.error,
    leadingIconRes = BannerTypeMapper.resourceFor(bannerType)
)
