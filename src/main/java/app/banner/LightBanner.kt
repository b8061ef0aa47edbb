/*
 * Builds a light TopBannerTheme for one BannerType. Background, text, icon tint and action text
 * colors vary by type through the light extension functions. Text styles, ripple, close and
 * collapse colors are fixed LightColors and Typography values.
 */
package app.banner

import app.theme5.LightColors
import app.theme5.Typography

/**
 * The close and collapse icons both use inverseSurfaceTone.
 */
class LightBanner(bannerType: BannerType) :
    TopBannerTheme(
        titleTextStyle = Typography.titleSmall,
        messageTextStyle = Typography.bodySmall,
        actionTextColor = bannerType.lightIconColor(),
        actionColor = LightColors.onSecondaryFixed,
        backgroundColor = bannerType.lightContainerColor(),
        textColor = bannerType.lightContentColor(),
        iconColor = bannerType.lightBorderColor(),
        closeIconColor = LightColors.inverseSurfaceTone,
        collapseIconColor = LightColors.inverseSurfaceTone,
        iconRes = BannerTypeMapper.resourceFor(bannerType)
    )
