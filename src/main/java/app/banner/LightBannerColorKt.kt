/*
 * Maps each BannerType to a LightColors entry for LightBanner. Container colors form one set.
 * Border, content and icon functions return the same entry for each type, so text, icon tint and
 * action text match within a banner.
 */
package app.banner

import androidx.compose.ui.graphics.Color
import app.theme5.LightColors

/**
 * The container color becomes LightBanner's backgroundColor.
 */
fun BannerType.lightContainerColor(): Color = when (this) {
    BannerType.INFO -> LightColors.error
    BannerType.ERROR -> LightColors.inversePrimary
    BannerType.SUCCESS -> LightColors.errorText
    BannerType.WARNING -> LightColors.onSurfaceMuted
    BannerType.NO_INTERNET -> LightColors.surfaceContainerLow
}

fun BannerType.lightBorderColor(): Color = when (this) {
    BannerType.INFO -> LightColors.inverseOnSurface
    BannerType.ERROR -> LightColors.tertiaryContainer
    BannerType.SUCCESS -> LightColors.primaryFixedDim
    BannerType.WARNING -> LightColors.scrimTint
    BannerType.NO_INTERNET -> LightColors.surfaceTint
}

fun BannerType.lightContentColor(): Color = when (this) {
    BannerType.INFO -> LightColors.inverseOnSurface
    BannerType.ERROR -> LightColors.tertiaryContainer
    BannerType.SUCCESS -> LightColors.primaryFixedDim
    BannerType.WARNING -> LightColors.scrimTint
    BannerType.NO_INTERNET -> LightColors.surfaceTint
}

/**
 * This feeds actionTextColor, not the icon tint. The icon tint comes from lightBorderColor, which
 * currently returns the same entries.
 */
fun BannerType.lightIconColor(): Color = when (this) {
    BannerType.INFO -> LightColors.inverseOnSurface
    BannerType.ERROR -> LightColors.tertiaryContainer
    BannerType.SUCCESS -> LightColors.primaryFixedDim
    BannerType.WARNING -> LightColors.scrimTint
    BannerType.NO_INTERNET -> LightColors.surfaceTint
}
