/*
 * Builds a dark TopBannerTheme for one BannerType. Background, text, icon tint and action text
 * colors come from the dark extension functions. The icon comes from BannerTypeMapper, and styles
 * and the remaining colors are fixed.
 */
package app.banner

import app.theme.AppColors
import app.theme.AppTypography

/**
 * actionTextColor, textColor and iconColor all resolve to the type's dark border color.
 */
class DarkBanner(bannerType: BannerType) : TopBannerTheme(
    titleTextStyle = AppTypography.titleStyle,
    messageTextStyle = AppTypography.messageStyle,
    actionTextColor = bannerType.darkIconColor(),
    actionColor = AppColors.darkRippleColor,
    backgroundColor = bannerType.darkContainerColor(),
    textColor = bannerType.darkContentColor(),
    iconColor = bannerType.darkBorderColor(),
    closeIconColor = AppColors.darkNoInternetBorderColor,
    collapseIconColor = AppColors.darkActionTextColor,
    iconRes = BannerTypeMapper.resourceFor(bannerType),
)
