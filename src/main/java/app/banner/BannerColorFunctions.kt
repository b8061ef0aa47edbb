package app.banner

/* The banner type colors (BannerColorKt) in the call form the primary theme uses. */
fun containerColor(bannerType: BannerType) = bannerType.containerColor()
fun contentColor(bannerType: BannerType) = bannerType.contentColor()
fun baseColor(bannerType: BannerType) = bannerType.baseColor()
fun iconColor(bannerType: BannerType) = bannerType.iconColor()
