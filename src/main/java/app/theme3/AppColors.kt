/*
 * Holds the app's fixed palette as top-level Color constants, and createColorScheme builds a
 * Material 3 ColorScheme from them. Each scheme slot reads one of these constants, so changing a
 * constant's value recolors every slot that uses it. Slots are matched by value, not by name.
 */
package app.theme3

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Some slots take a constant with a different role name: tertiary gets tertiaryContainerColor
 * while tertiaryContainer gets tertiaryColor, background gets surfaceColor, surface gets
 * surfaceVariantColor, and error gets outlineVariantColor. whiteColor is the text color on
 * primary, secondary, tertiary and error. blackColor is the text color on the tertiary and error
 * containers and on every surface.
 */
internal fun createColorScheme(): ColorScheme {
    return ColorScheme(
        primary = primaryColor,
        onPrimary = whiteColor,
        primaryContainer = primaryContainerColor,
        onPrimaryContainer = whiteColor,
        inversePrimary = outlineColor,
        secondary = secondaryColor,
        onSecondary = whiteColor,
        secondaryContainer = secondaryContainerColor,
        onSecondaryContainer = whiteColor,
        tertiary = tertiaryContainerColor,
        onTertiary = whiteColor,
        tertiaryContainer = tertiaryColor,
        onTertiaryContainer = blackColor,
        background = surfaceColor,
        onBackground = blackColor,
        surface = surfaceVariantColor,
        onSurface = blackColor,
        surfaceVariant = tertiaryColor,
        onSurfaceVariant = blackColor,
        surfaceTint = primaryColor,
        inverseSurface = outlineColor,
        inverseOnSurface = whiteColor,
        error = outlineVariantColor,
        onError = whiteColor,
        errorContainer = inverseSurfaceColor,
        onErrorContainer = blackColor,
        outline = secondaryColor,
        outlineVariant = tertiaryColor,
        scrim = shadowColor
    )
}

internal val backgroundColor = Color(0xFFE6E6E6)
internal val surfaceColor = Color(0xFFF2F2F2)
internal val primaryColor = Color(0xFFCC0000)
private val primaryContainerColor = Color(0xFF990000)

internal val secondaryColor = Color(0xFF6F6660)
internal val secondaryContainerColor = Color(0xFF554E49)

internal val surfaceVariantColor = Color(0xFFCCCCCC)
internal val tertiaryColor = Color(0xFFC6C6C6)

internal val whiteColor = Color(0xFFFFFFFF)
/**
 * This is near-black 0x101010, not pure black, and every text style in the typography also uses
 * it.
 */
internal val blackColor = Color(0xFF101010)
internal val outlineColor = Color(0xFF929292)
internal val inverseSurfaceColor = Color(0xFFF8DED6)
internal val outlineVariantColor = Color(0xFFAB3B35)
internal val tertiaryContainerColor = Color(0xFF677861)
internal val onTertiaryColor = Color(0xFF205850)
internal val primaryAccentColor = Color(0xFFCC0000)
internal val onSurfaceDarkColor = Color(0xFF101010)
internal val onSecondaryContainerColor = Color(0xFF9C4043)
internal val inverseOnSurfaceColor = Color(0xFF224358)
internal val onBackgroundColor = Color(0xFF929292)
internal val surfaceContainerColor = Color(0xFFD6DBBA)
internal val errorContainerColor = Color(0xFFC5D8E2)
internal val errorColor = Color(0xFFFEEEA4)
internal val surfaceTintColor = Color(0xFFDDBB88)
internal val errorContainerAltColor = Color(0xFFC5D8E2)
internal val scrimColor = Color(0xFF4A8200)
private val pureBlackColor = Color(0xFF000000)
/**
 * The alpha byte 0x4C is 76 of 255, so this is black at about 30% opacity. It fills the scrim
 * slot.
 */
internal val shadowColor = Color(0x4C000000)
