/*
 * Maps each BannerType to StyledColors values, typed as Long, for a banner's background, border
 * and content, and StyledBannerUiModel uses these lookups. Values are fetched from StyledColors on
 * every call rather than stored. Every when covers all five constants without an else, so a new
 * type must be added to each method before this compiles.
 */
package app.banner

import styledtheme.StyledColors

object StyledBannerColors {

    fun getBackgroundColor(bannerType: BannerType): Long {
        return when (bannerType) {
            BannerType.INFO -> StyledColors.infoBackground()
            BannerType.ERROR -> StyledColors.errorBackground()
            BannerType.SUCCESS -> StyledColors.successBackground()
            BannerType.WARNING -> StyledColors.warningBackground()
            // NO_INTERNET reuses INFO's background and border and shares the default content
            // color.
            BannerType.NO_INTERNET -> StyledColors.infoBackground()
        }
    }

    fun getBorderColor(bannerType: BannerType): Long {
        return when (bannerType) {
            BannerType.INFO -> StyledColors.infoBorder()
            BannerType.ERROR -> StyledColors.errorBorder()
            BannerType.SUCCESS -> StyledColors.successAccent()
            BannerType.WARNING -> StyledColors.warningBorder()
            BannerType.NO_INTERNET -> StyledColors.infoBorder()
        }
    }

    fun getContentColor(bannerType: BannerType): Long {
        return when (bannerType) {
            BannerType.INFO -> StyledColors.defaultContent()
            BannerType.ERROR -> StyledColors.defaultContent()
            BannerType.SUCCESS -> StyledColors.successAccent()
            BannerType.WARNING -> StyledColors.defaultContent()
            BannerType.NO_INTERNET -> StyledColors.defaultContent()
        }
    }
}
