/*
 * Configures a LinkTeaser for one banner type from StyledTypography and StyledBannerColors, with
 * the icon from BannerTypeMapper. The action, highlighted and selected-highlighted colors all use
 * StyledColors.highlight(), so selection does not change that color.
 */
package app.banner

import styledtheme.StyledColors
import styledtheme.StyledTypography

class StyledBannerUiModel(
    bannerType: BannerType,
) : LinkTeaser(
    headlineTextStyle = StyledTypography.headline(),
    labelTextStyle = StyledTypography.label(),
    contentColor = StyledBannerColors.getContentColor(bannerType),
    shadowColor = StyledColors.shadow(),
    backgroundColor = StyledBannerColors.getBackgroundColor(bannerType),
    borderColor = StyledBannerColors.getBorderColor(bannerType),
    actionColor = StyledColors.highlight(),
    highlightedColor = StyledColors.highlight(),
    selectedHighlightedColor = StyledColors.highlight(),
    leadingIconRes = BannerTypeMapper.resourceFor(bannerType)
)
