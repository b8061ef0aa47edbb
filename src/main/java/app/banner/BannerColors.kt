/*
 * Maps each BannerType to FlightColors theme colors for a banner's background, border and content,
 * and LegacyBannerUiModel uses these lookups. Every when lists all five constants with no else
 * branch, so a new BannerType fails to compile here until each method gives it a color.
 */
package app.banner

import androidx.compose.ui.graphics.Color
import app.flight.theme.FlightColors

object BannerColors {

    fun getBackgroundColor(bannerType: BannerType): Color {
        return when (bannerType) {
            BannerType.INFO -> FlightColors.white
            BannerType.ERROR -> FlightColors.background
            BannerType.SUCCESS -> FlightColors.white
            BannerType.WARNING -> FlightColors.onTertiary
            // NO_INTERNET takes ERROR's background but INFO's border and content colors.
            BannerType.NO_INTERNET -> FlightColors.background
        }
    }

    fun getBorderColor(bannerType: BannerType): Color {
        return when (bannerType) {
            BannerType.INFO -> FlightColors.onPrimaryContainer
            BannerType.ERROR -> FlightColors.outlineVariant
            BannerType.SUCCESS -> FlightColors.onSurfaceVariant
            BannerType.WARNING -> FlightColors.errorContainer
            BannerType.NO_INTERNET -> FlightColors.onPrimaryContainer
        }
    }

    fun getContentColor(bannerType: BannerType): Color {
        return when (bannerType) {
            BannerType.INFO -> FlightColors.tertiary
            BannerType.ERROR -> FlightColors.tertiary
            // SUCCESS is the only type whose content color differs from the others, and it matches
            // its own border color.
            BannerType.SUCCESS -> FlightColors.onSurfaceVariant
            BannerType.WARNING -> FlightColors.tertiary
            BannerType.NO_INTERNET -> FlightColors.tertiary
        }
    }
}
