/*
 * Maps each BannerType to a color from app.theme3.AppColors through four extension functions. Each
 * is an exhaustive when expression, so a new enum value fails to compile until every mapping
 * handles it. Content color is black for every type.
 */
package app.banner

import app.theme3.AppColors

fun BannerType.containerColor() =
    when (this) {
        BannerType.INFO -> AppColors.infoContainerColor
        BannerType.ERROR -> AppColors.errorContainerColor
        BannerType.SUCCESS -> AppColors.successContainerColor
        BannerType.WARNING -> AppColors.warningContainerColor
        BannerType.NO_INTERNET -> AppColors.noInternetContainerColor
    }

fun BannerType.contentColor() =
    when (this) {
        BannerType.INFO,
        BannerType.ERROR,
        BannerType.SUCCESS,
        BannerType.WARNING,
        BannerType.NO_INTERNET -> AppColors.blackColor
    }

/**
 * baseColor and iconColor return the same color for every type: successForegroundColor for SUCCESS
 * and black for the rest.
 */
fun BannerType.baseColor() =
    when (this) {
        BannerType.INFO,
        BannerType.ERROR -> AppColors.blackColor
        BannerType.SUCCESS -> AppColors.successForegroundColor
        BannerType.WARNING,
        BannerType.NO_INTERNET -> AppColors.blackColor
    }

fun BannerType.iconColor() =
    when (this) {
        BannerType.INFO,
        BannerType.ERROR -> AppColors.blackColor
        BannerType.SUCCESS -> AppColors.successForegroundColor
        BannerType.WARNING,
        BannerType.NO_INTERNET -> AppColors.blackColor
    }
