/*
 * Pairs the banner's display model with the id used for acknowledgement and navigation.
 */
package app.gardavio

import app.banner.BannerUiModel

data class GardaVioBannerUiModel(
    val bannerUiModel: BannerUiModel,
    val gardaVioBannerId: GardaVioBannerId,
)
