/*
 * Configures a LinkTeaser from the theme3 styles, drawing its colors from extension functions on
 * the banner type. The border takes contentColor(), the content takes iconColor(), and the
 * highlights use fixed secondary and primary colors.
 */
package app.banner

import app.theme3.labelMedium
import app.theme3.labelSmall
import app.theme3.primaryColor
import app.theme3.secondaryColor
import app.theme3.shadowColor

class PrimaryBannerUiModel(
    bannerType: BannerType,
) : LinkTeaser(
    headlineTextStyle = labelSmall,
    labelTextStyle = labelMedium,
    contentColor = bannerType.iconColor(),
    shadowColor = shadowColor,
    backgroundColor = bannerType.containerColor(),
    borderColor = bannerType.contentColor(),
    actionColor = bannerType.baseColor(),
    highlightedColor = secondaryColor,
    selectedHighlightedColor = primaryColor,
    leadingIconRes = BannerTypeMapper.resourceFor(bannerType)
)
