/*
 * Defines the flight theme's fixed colors as private Color values and exposes them in two ways:
 * createColorScheme assembles a material3 ColorScheme from them, and top-level getters return
 * single values. Scheme slots don't follow the value names. For example, primaryContainer uses
 * colorSecondary and error uses colorOutlineVariant, while getPrimaryContainer and getError return
 * colorPrimaryContainer and colorError. Editing a value changes every slot and getter that reads
 * it.
 */
package app.flight.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * colorPrimary, colorPrimaryContainer, colorInverseSurface and colorOnPrimaryContainer hold the
 * same number but are separate vals, so editing one leaves the others unchanged.
 */
private val colorPrimary: Color = Color(4278284751L)

fun getPrimary(): Color = colorPrimary

private val colorSecondary: Color = Color(4278290420L)

private val colorTertiary: Color = Color(4278985536L)

private val colorError: Color = Color(4283787694L)

/**
 * colorSurfaceBright and colorOutline share one number. Only colorOutline reaches the scheme, as
 * inverseSurface and outlineVariant.
 */
private val colorSurfaceBright: Color = Color(4291611852L)

/**
 * colorSecondaryContainer holds the same number. The scheme uses only colorBackground, for
 * background.
 */
private val colorBackground: Color = Color(4294309365L)

private val colorSurface: Color = Color(4293651435L)

private val colorSurfaceVariant: Color = Color(4292664540L)

private val colorOutline: Color = Color(4291611852L)

/**
 * The scheme uses this value for inversePrimary and outline. colorOnBackground holds the same
 * number but is read only by getOnBackground.
 */
private val colorOnSurface: Color = Color(4284900966L)

private val colorWhite: Color = Color(4294967295L)

private val colorBlack: Color = Color(4278190080L)

private val colorOnSurfaceVariant: Color = Color(4282479877L)

private val colorOutlineVariant: Color = Color(4290775048L)

private val colorErrorContainer: Color = Color(4294944000L)

private val colorPrimaryContainer: Color = Color(4278284751L)

private val colorInverseSurface: Color = Color(4278284751L)

private val colorOnPrimaryContainer: Color = Color(4278284751L)

private val colorSecondaryContainer: Color = Color(4294309365L)

private val colorOnTertiary: Color = Color(4294965746L)

/**
 * Built with the Int overload of Color, unlike the Long values around it.
 */
private val colorScrim: Color = Color(855638016)

private val colorSurfaceTint: Color = Color(4283199048L)

private val colorInversePrimary: Color = Color(4281096004L)

private val colorOnErrorContainer: Color = Color(4282868076L)

private val colorOnSecondaryContainer: Color = Color(4289022538L)

private val colorOnBackground: Color = Color(4284900966L)

/**
 * Each call builds a new ColorScheme. Every on-color slot is colorWhite or colorBlack, and
 * surfaceTint is colorPrimary rather than colorSurfaceTint.
 */
fun createColorScheme(): ColorScheme {
    return ColorScheme(
        primary = colorPrimary,
        onPrimary = colorWhite,
        primaryContainer = colorSecondary,
        onPrimaryContainer = colorWhite,
        inversePrimary = colorOnSurface,
        secondary = colorTertiary,
        onSecondary = colorWhite,
        secondaryContainer = colorSurface,
        onSecondaryContainer = colorBlack,
        tertiary = colorError,
        onTertiary = colorWhite,
        tertiaryContainer = colorSurfaceVariant,
        onTertiaryContainer = colorBlack,
        background = colorBackground,
        onBackground = colorBlack,
        surface = colorSurface,
        onSurface = colorBlack,
        surfaceVariant = colorSurfaceVariant,
        onSurfaceVariant = colorBlack,
        surfaceTint = colorPrimary,
        inverseSurface = colorOutline,
        inverseOnSurface = colorWhite,
        error = colorOutlineVariant,
        onError = colorWhite,
        errorContainer = colorOnTertiary,
        onErrorContainer = colorBlack,
        outline = colorOnSurface,
        outlineVariant = colorOutline,
        scrim = colorScrim
    )
}

/**
 * The getters from here on return the private vals, not scheme slots. For example,
 * getInverseSurface gives colorInverseSurface, while the scheme's inverseSurface is colorOutline.
 */
fun getInverseSurface(): Color = colorInverseSurface

fun getOnErrorContainer(): Color = colorOnErrorContainer

fun getBlack(): Color = colorBlack

fun getSurfaceBright(): Color = colorSurfaceBright

fun getSurfaceTint(): Color = colorSurfaceTint

fun getInversePrimary(): Color = colorInversePrimary

fun getOutlineVariant(): Color = colorOutlineVariant

fun getOnSecondaryContainer(): Color = colorOnSecondaryContainer

fun getBackground(): Color = colorBackground

fun getSurface(): Color = colorSurface

fun getSurfaceVariant(): Color = colorSurfaceVariant

fun getOutline(): Color = colorOutline

fun getOnSurface(): Color = colorOnSurface

fun getPrimaryContainer(): Color = colorPrimaryContainer

fun getOnBackground(): Color = colorOnBackground

fun getWhite(): Color = colorWhite

fun getSecondaryContainer(): Color = colorSecondaryContainer

fun getOnPrimaryContainer(): Color = colorOnPrimaryContainer

fun getScrim(): Color = colorScrim

fun getTertiary(): Color = colorTertiary

fun getOnSurfaceVariant(): Color = colorOnSurfaceVariant

fun getError(): Color = colorError

fun getErrorContainer(): Color = colorErrorContainer

fun getOnTertiary(): Color = colorOnTertiary
