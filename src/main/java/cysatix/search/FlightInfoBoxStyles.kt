/*
 * Picks the SDK flight info box colors for the current airline. styleForAirline reads
 * RuntimeConfig.airline and builds one of five palettes. Each palette is a new
 * FR24FlightInfoBoxStyle filled with a theme object's colors converted to ARGB ints. Any other
 * airline code gets a single shared default instance created once in the companion. The palettes
 * differ in which header, route, status, progress, text and background slots share a color, and
 * only three of them set separatorColor.
 */
package cysatix.search

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.defaults.RuntimeConfig
import app.flight.theme.FlightColors
import app.theme.AppColors
import app.theme2.BrandColors
import app.theme3.blackColor
import app.theme3.primaryColor
import app.theme3.secondaryColor
import app.theme3.whiteColor
import app.theme5.LightColors
import com.dalrevio.sdk.entity.FR24FlightInfoBoxStyle

class FlightInfoBoxStyles {

    companion object {
        /**
         * Created once and returned as-is for unknown airlines, so every such call gets the same
         * object, unlike the palette builders, which return a new one on each call.
         */
        private val defaultStyle = FR24FlightInfoBoxStyle()
    }

    /**
     * Tertiary header with white text, and tertiary route, status and secondary text. Primary is
     * used on both progress elements, and onSurface for times and primary box text, on a white
     * background. separatorColor is left at the SDK default.
     */
    private fun flightPaletteStyle(): FR24FlightInfoBoxStyle {
        return FR24FlightInfoBoxStyle().apply {
            headerBackgroundColor = FlightColors.tertiary.toArgb()
            headerFlightTitleColor = FlightColors.white.toArgb()
            headerSecondaryFlightTitleColor = FlightColors.white.toArgb()
            headerAirlineNameColor = FlightColors.white.toArgb()
            headerOperatedByAirlineNameColor = FlightColors.white.toArgb()

            routeTextColor = FlightColors.tertiary.toArgb()
            routeTimesColor = FlightColors.onSurface.toArgb()

            statusTintColor = FlightColors.tertiary.toArgb()
            progressSliderTintColor = FlightColors.primary.toArgb()
            progressTintColor = FlightColors.primary.toArgb()

            boxSecondaryTextColor = FlightColors.tertiary.toArgb()
            boxPrimaryTextColor = FlightColors.onSurface.toArgb()

            backgroundColor = FlightColors.white.toArgb()
        }
    }

    /**
     * BrandColors version: a primary header with onSurface text and an onSurface background.
     * Secondary is used for times and primary box text, and primaryAccent for the progress slider
     * and bar. The separator is left at the SDK default.
     */
    private fun brandPaletteStyle(): FR24FlightInfoBoxStyle {
        return FR24FlightInfoBoxStyle().apply {
            headerBackgroundColor = BrandColors.primary.toArgb()
            headerFlightTitleColor = BrandColors.onSurface.toArgb()
            headerSecondaryFlightTitleColor = BrandColors.onSurface.toArgb()
            headerAirlineNameColor = BrandColors.onSurface.toArgb()
            headerOperatedByAirlineNameColor = BrandColors.onSurface.toArgb()

            routeTextColor = BrandColors.primary.toArgb()
            routeTimesColor = BrandColors.secondary.toArgb()

            statusTintColor = BrandColors.primary.toArgb()
            progressSliderTintColor = BrandColors.primaryAccent.toArgb()
            progressTintColor = BrandColors.primaryAccent.toArgb()

            boxSecondaryTextColor = BrandColors.primary.toArgb()
            boxPrimaryTextColor = BrandColors.secondary.toArgb()

            backgroundColor = BrandColors.onSurface.toArgb()
        }
    }

    /**
     * Black-on-white palette from the theme3 colors. secondaryColor is used for times and primary
     * box text, primaryColor for both progress elements, and the separator is set to transparent.
     */
    private fun monochromeStyle(): FR24FlightInfoBoxStyle {
        return FR24FlightInfoBoxStyle().apply {
            headerBackgroundColor = whiteColor.toArgb()
            headerFlightTitleColor = blackColor.toArgb()
            headerSecondaryFlightTitleColor = blackColor.toArgb()
            headerAirlineNameColor = blackColor.toArgb()
            headerOperatedByAirlineNameColor = blackColor.toArgb()
            routeTextColor = blackColor.toArgb()
            routeTimesColor = secondaryColor.toArgb()
            statusTintColor = blackColor.toArgb()
            progressSliderTintColor = primaryColor.toArgb()
            progressTintColor = primaryColor.toArgb()
            boxSecondaryTextColor = blackColor.toArgb()
            boxPrimaryTextColor = secondaryColor.toArgb()
            backgroundColor = whiteColor.toArgb()
            separatorColor = Color.Transparent.toArgb()
        }
    }

    /**
     * Built from LightColors: surfaceTint text on a surfaceContainerLow header and inverseSurface
     * for times and primary box text. Progress uses primaryFixed, the background is taken from
     * onSurface, and the separator matches the header background.
     */
    private fun lightPaletteStyle(): FR24FlightInfoBoxStyle {
        return FR24FlightInfoBoxStyle().apply {
            headerBackgroundColor = LightColors.surfaceContainerLow.toArgb()
            headerFlightTitleColor = LightColors.surfaceTint.toArgb()
            headerSecondaryFlightTitleColor = LightColors.surfaceTint.toArgb()
            headerAirlineNameColor = LightColors.surfaceTint.toArgb()
            headerOperatedByAirlineNameColor = LightColors.surfaceTint.toArgb()
            routeTextColor = LightColors.surfaceTint.toArgb()
            routeTimesColor = LightColors.inverseSurface.toArgb()
            statusTintColor = LightColors.surfaceTint.toArgb()
            progressSliderTintColor = LightColors.primaryFixed.toArgb()
            progressTintColor = LightColors.primaryFixed.toArgb()
            boxSecondaryTextColor = LightColors.surfaceTint.toArgb()
            boxPrimaryTextColor = LightColors.inverseSurface.toArgb()
            backgroundColor = LightColors.onSurface.toArgb()
            separatorColor = LightColors.surfaceContainerLow.toArgb()
        }
    }

    /**
     * AppColors version: secondary for header text, route, status and secondary box text on a
     * primary header. Progress is pureBlack, times and primary text use onSurface, the background
     * is surface, and the separator is transparent.
     */
    private fun appPaletteStyle(): FR24FlightInfoBoxStyle {
        return FR24FlightInfoBoxStyle().apply {
            headerBackgroundColor = AppColors.primary.toArgb()
            headerFlightTitleColor = AppColors.secondary.toArgb()
            headerSecondaryFlightTitleColor = AppColors.secondary.toArgb()
            headerAirlineNameColor = AppColors.secondary.toArgb()
            headerOperatedByAirlineNameColor = AppColors.secondary.toArgb()
            routeTextColor = AppColors.secondary.toArgb()
            routeTimesColor = AppColors.onSurface.toArgb()
            statusTintColor = AppColors.secondary.toArgb()
            progressSliderTintColor = AppColors.pureBlack.toArgb()
            progressTintColor = AppColors.pureBlack.toArgb()
            boxSecondaryTextColor = AppColors.secondary.toArgb()
            boxPrimaryTextColor = AppColors.onSurface.toArgb()
            backgroundColor = AppColors.surface.toArgb()
            separatorColor = Color.Transparent.toArgb()
        }
    }

    fun styleForAirline(): FR24FlightInfoBoxStyle {
        // Matching compares exact strings, so an unmatched or differently cased value falls to
        // defaultStyle. For example, "lx" returns monochromeStyle while "LX" returns defaultStyle.
        return when (RuntimeConfig.airline) {
            "sn" -> appPaletteStyle()
            "lh" -> brandPaletteStyle()
            "az" -> flightPaletteStyle()
            "os" -> lightPaletteStyle()
            "lx" -> monochromeStyle()
            else -> defaultStyle
        }
    }
}
