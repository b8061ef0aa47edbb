/*
 * Holds five fixed color palettes, each mapping a different source color set onto the same fifteen
 * GroupAppColors slots, plus the composition local through which a palette reaches composables. A
 * caller picks one of the public palette getters and provides it through localAppColors;
 * GroupAppTheme.getColors then reads whatever the nearest provider supplied, or the
 * all-unspecified fallback when none exists. The palettes are built once, when the object is first
 * accessed, and never change afterwards.
 */
package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.flight.theme.FlightColors
import app.theme.AppColors
import app.theme3.blackColor
import app.theme3.inverseOnSurfaceColor
import app.theme3.onBackgroundColor
import app.theme3.onSecondaryContainerColor
import app.theme3.onTertiaryColor
import app.theme3.outlineVariantColor
import app.theme3.primaryColor
import app.theme3.scrimColor
import app.theme3.secondaryColor
import app.theme3.surfaceContainerColor
import app.theme3.tertiaryContainerColor
import app.theme3.whiteColor
import app.theme4.AltColors
import app.theme5.LightColors

object ColorPalettes {

    // Fallback palette used when no colors are provided
    private val LocalAppColors = staticCompositionLocalOf { createDefaultColors() }

    /**
     * Every one of the fifteen slots comes from Color.Unspecified, so the fallback never leaves a field
     * unset.
     */
    private fun createDefaultColors(): GroupAppColors = GroupAppColors(
        primary = Color.Unspecified,
        secondary = Color.Unspecified,
        tertiary = Color.Unspecified,
        background = Color.Unspecified,
        negative_white = Color.Unspecified,
        text = Color.Unspecified,
        text_grey = Color.Unspecified,
        error = Color.Unspecified,
        success = Color.Unspecified,
        class_first = Color.Unspecified,
        class_business = Color.Unspecified,
        class_mixed = Color.Unspecified,
        class_economy = Color.Unspecified,
        class_premium_economy = Color.Unspecified,
        advertising = Color.Unspecified
    )

    /**
     * Draws every slot from FlightColors; secondary and text both take FlightColors.tertiary, and
     * background and negative_white both take white, so editing one of those source colors moves
     * two slots at once.
     */
    private val BrandColors = GroupAppColors(
        primary = FlightColors.primary,
        secondary = FlightColors.tertiary,
        tertiary = FlightColors.error,
        background = FlightColors.white,
        negative_white = FlightColors.white,
        text = FlightColors.tertiary,
        text_grey = FlightColors.onSurface,
        error = FlightColors.outlineVariant,
        success = FlightColors.onSurfaceVariant,
        class_first = FlightColors.onSecondaryContainer,
        class_business = FlightColors.onErrorContainer,
        class_mixed = FlightColors.onBackground,
        class_economy = FlightColors.surfaceTint,
        class_premium_economy = FlightColors.inversePrimary,
        advertising = FlightColors.surfaceBright
    )

    /**
     * Fills each slot from the like-named AltColors entry, except that text reuses secondary and
     * background reuses white alongside negative_white.
     */
    private val BrandColorsAlt = GroupAppColors(
        primary = AltColors.primary,
        secondary = AltColors.secondary,
        tertiary = AltColors.tertiary,
        background = AltColors.white,
        negative_white = AltColors.white,
        text = AltColors.secondary,
        text_grey = AltColors.textGrey,
        error = AltColors.error,
        success = AltColors.success,
        class_first = AltColors.classFirst,
        class_business = AltColors.classBusiness,
        class_mixed = AltColors.classMixed,
        class_economy = AltColors.classEconomy,
        class_premium_economy = AltColors.classPremiumEconomy,
        advertising = AltColors.advertising
    )

    /**
     * Reads top-level colors rather than an object. secondaryColor feeds secondary, tertiary and
     * text_grey, so the divider, neutral and textSecondary colors that GroupAppColors derives also
     * resolve to secondaryColor.
     */
    private val BrandColorsVariant =  GroupAppColors(
        primary = primaryColor,
        secondary = secondaryColor,
        tertiary = secondaryColor,
        background = whiteColor,
        negative_white = whiteColor,
        text = blackColor,
        text_grey = secondaryColor,
        error = outlineVariantColor,
        success = scrimColor,
        class_first = inverseOnSurfaceColor,
        class_business = onSecondaryContainerColor,
        class_mixed = onBackgroundColor,
        class_economy = tertiaryContainerColor,
        class_premium_economy = onTertiaryColor,
        advertising = surfaceContainerColor
    )

    /**
     * Mirrors AppColors slot by slot, except that secondary and tertiary are both pureBlack, so
     * badgeBackground and iconAccent, which read secondary, come out black.
     */
    private val ClassColors = GroupAppColors(
        primary = AppColors.primary,
        secondary = AppColors.pureBlack,
        tertiary = AppColors.pureBlack,
        background = AppColors.background,
        negative_white = AppColors.white,
        text = AppColors.text,
        text_grey = AppColors.textGrey,
        error = AppColors.error,
        success = AppColors.success,
        class_first = AppColors.classFirst,
        class_business = AppColors.classBusiness,
        class_mixed = AppColors.classMixed,
        class_economy = AppColors.classEconomy,
        class_premium_economy = AppColors.classPremiumEconomy,
        advertising = AppColors.advertising
    )

    /**
     * Maps LightColors onto the slots, with one color, inverseSurfaceTone, shared by secondary,
     * tertiary and text_grey.
     */
    private val AdvertisingColors = GroupAppColors(
        primary = LightColors.primaryFixed,
        secondary = LightColors.inverseSurfaceTone,
        tertiary = LightColors.inverseSurfaceTone,
        background = LightColors.onSurface,
        negative_white = LightColors.surfaceContainerLow,
        text = LightColors.surfaceTint,
        text_grey = LightColors.inverseSurfaceTone,
        error = LightColors.tertiaryContainer,
        success = LightColors.primaryFixedDim,
        class_first = LightColors.onPrimary,
        class_business = LightColors.secondary,
        class_mixed = LightColors.onError,
        class_economy = LightColors.background,
        class_premium_economy = LightColors.secondaryContainer,
        advertising = LightColors.surfaceMid
    )

    /**
     * Exposes the private local so callers can provide a palette with it; because it is static,
     * providing a different palette recomposes the whole subtree under the provider rather than
     * only the places that read it.
     */
    val localAppColors: ProvidableCompositionLocal<GroupAppColors>
        get() = LocalAppColors

    /**
     * Each getter below hands back the same shared instance on every read; a caller needing a
     * variation makes one with copy() instead.
     */
    val brandColors: GroupAppColors
        get() = BrandColors

    val brandColorsAlt: GroupAppColors
        get() = BrandColorsAlt

    val brandColorsVariant: GroupAppColors
        get() = BrandColorsVariant

    val advertisingColors: GroupAppColors
        get() = AdvertisingColors

    val classColors: GroupAppColors
        get() = ClassColors

}
