/*
 * Supplies dark colors per BannerType for DarkBanner. Only container colors form their own set.
 * Border, content and icon functions each return the same darkXBorderColor for a type, so banner
 * text, icon tint and action text share one tint.
 */
package app.banner

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * The container color becomes DarkBanner's backgroundColor. An exhaustive when means every new
 * BannerType must be added to all four functions here.
 */
fun BannerType.darkContainerColor(): Color = when (this) {
    BannerType.INFO        -> AppColors.darkInfoContainerColor
    BannerType.ERROR       -> AppColors.darkErrorContainerColor
    BannerType.SUCCESS     -> AppColors.darkSuccessContainerColor
    BannerType.WARNING     -> AppColors.darkWarningContainerColor
    BannerType.NO_INTERNET -> AppColors.darkNoInternetContainerColor
}

fun BannerType.darkBorderColor(): Color = when (this) {
    BannerType.INFO        -> AppColors.darkInfoBorderColor
    BannerType.ERROR       -> AppColors.darkErrorBorderColor
    BannerType.SUCCESS     -> AppColors.darkSuccessBorderColor
    BannerType.WARNING     -> AppColors.darkWarningBorderColor
    BannerType.NO_INTERNET -> AppColors.darkNoInternetBorderColor
}

/**
 * This mirrors darkBorderColor entry for entry, so editing only one of them makes banner text and
 * icon tint differ.
 */
fun BannerType.darkContentColor(): Color = when (this) {
    BannerType.INFO        -> AppColors.darkInfoBorderColor
    BannerType.ERROR       -> AppColors.darkErrorBorderColor
    BannerType.SUCCESS     -> AppColors.darkSuccessBorderColor
    BannerType.WARNING     -> AppColors.darkWarningBorderColor
    BannerType.NO_INTERNET -> AppColors.darkNoInternetBorderColor
}

fun BannerType.darkIconColor(): Color = when (this) {
    BannerType.INFO        -> AppColors.darkInfoBorderColor
    BannerType.ERROR       -> AppColors.darkErrorBorderColor
    BannerType.SUCCESS     -> AppColors.darkSuccessBorderColor
    BannerType.WARNING     -> AppColors.darkWarningBorderColor
    BannerType.NO_INTERNET -> AppColors.darkNoInternetBorderColor
}
