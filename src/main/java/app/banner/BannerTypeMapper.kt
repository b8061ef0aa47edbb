/*
 * Maps each banner type to its icon drawable; the object forwards to the top-level function.
 */
package app.banner

import app.res.DrawableRes

/**
 * With no else branch, each new BannerType needs its own line here.
 */
fun resourceFor(bannerType: BannerType) = when (bannerType) {
  BannerType.INFO -> DrawableRes.icInfo
  BannerType.ERROR -> DrawableRes.icError
  BannerType.SUCCESS -> DrawableRes.icSuccess
  BannerType.WARNING -> DrawableRes.icWarning
  BannerType.NO_INTERNET -> DrawableRes.icNoInternet
}

/** [resourceFor], for callers that qualify it with BannerTypeMapper. */
object BannerTypeMapper {
  fun resourceFor(bannerType: BannerType) = app.banner.resourceFor(bannerType)
}
