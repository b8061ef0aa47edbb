/*
 * Builds the app's text styles from one font family and passes them into a Material 3 Typography.
 * Private vals hold the values, public getters expose them under role names, and createTypography
 * puts those getters into Typography slots that often have other names. Every style uses
 * blackColor, displayFoundation and includeFontPadding = true, so changing any of these reaches
 * all styles.
 */
package app.theme3

import app.res.FontResources

import androidx.compose.material3.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// One family, each font resource bound to its own weight.
private val displayFoundation =
    FontFamily(
        Font(FontResources.accentFont, FontWeight.Light),
        Font(FontResources.bodyFont, FontWeight.Normal),
        Font(FontResources.titleFont, FontWeight.Bold),
    )

/**
 * This is the largest style, 28sp on a 32sp line. Its Bold weight picks titleFont from
 * displayFoundation.
 */
private val highEmphasis: TextStyle =
    TextStyle(
        color = blackColor,
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = displayFoundation,
        letterSpacing = 0.sp,
        lineHeight = 32.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )

private val mediumEmphasis: TextStyle =
    TextStyle(
        color = blackColor,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = displayFoundation,
        letterSpacing = 0.em,
        lineHeight = 30.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )

/**
 * It has the same size and line height as mediumEmphasis but 0.3em tracking, which is 7.2sp at
 * 24sp.
 */
private val mediumTight: TextStyle =
    TextStyle(
        color = blackColor,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = displayFoundation,
        letterSpacing = 0.3.em,
        lineHeight = 30.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )

private val lowEmphasis: TextStyle =
    TextStyle(
        color = blackColor,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = displayFoundation,
        letterSpacing = 0.sp,
        lineHeight = 24.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )

/**
 * It is the base for mediumSubdued, and through that for titleLeft and titleCenter, so edits here
 * flow into all three.
 */
private val subdued: TextStyle =
    TextStyle(
        color = blackColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = displayFoundation,
        letterSpacing = 0.15.em,
        lineHeight = 22.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )

/**
 * copy keeps the 16sp size, Bold weight and 22sp line and only widens tracking to 0.2em, which is
 * 3.2sp at 16sp.
 */
private val mediumSubdued: TextStyle = subdued.copy(letterSpacing = 0.2.em)

/**
 * This points to the same TextStyle instance as mediumEmphasis, so displayMediumAlt and
 * displayMedium return the same object.
 */
private val mediumAlt: TextStyle = mediumEmphasis

/**
 * It inherits 16sp, the 22sp line and 0.2em from mediumSubdued. Normal weight switches the glyphs
 * to bodyFont.
 */
private val titleLeft: TextStyle =
    mediumSubdued.copy(
        color = blackColor,
        fontWeight = FontWeight.Normal,
    )

/**
 * Light weight renders with accentFont; everything else matches titleLeft.
 */
private val titleCenter: TextStyle =
    mediumSubdued.copy(
        color = blackColor,
        fontWeight = FontWeight.Light,
    )

// Letter spacing is left unspecified here.
private val titleRight: TextStyle =
    TextStyle(
        color = blackColor,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = displayFoundation,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )

private val smallMuted: TextStyle =
    TextStyle(
        color = blackColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = displayFoundation,
        letterSpacing = 0.15.em,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )

private val smallBright: TextStyle =
    smallMuted.copy(
        fontWeight = FontWeight.Light,
    )

private val subtle: TextStyle =
    TextStyle(
        color = blackColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = displayFoundation,
        letterSpacing = 0.15.em,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )

/**
 * This is Light weight at 12sp, so it renders with accentFont. It is exposed as bodyMedium.
 */
private val strong: TextStyle =
    TextStyle(
        color = blackColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Light,
        fontFamily = displayFoundation,
        letterSpacing = 0.15.em,
        lineHeight = 16.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )

private val textDefault: TextStyle =
    TextStyle(
        color = blackColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = displayFoundation,
        letterSpacing = 0.15.em,
        lineHeight = 16.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )

private val soft: TextStyle =
    TextStyle(
        color = blackColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = displayFoundation,
        letterSpacing = 0.15.em,
        lineHeight = 16.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )

/**
 * This is the smallest size, 10sp, where 0.13em tracking is 1.3sp.
 */
private val em: TextStyle =
    TextStyle(
        color = blackColor,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = displayFoundation,
        letterSpacing = 0.13.em,
        lineHeight = 14.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )

private val emAccent: TextStyle = em.copy(fontWeight = FontWeight.Light)

/**
 * Each getter returns a private style stored above, so repeated reads give the same instance. The
 * public name often differs from the private one: bodyMedium returns strong (12sp Light), while
 * bodyLarge returns textDefault (12sp Normal).
 */
val displayLarge: TextStyle get() = highEmphasis
val displayMedium: TextStyle get() = mediumEmphasis
val displayMediumTight: TextStyle get() = mediumTight
val displaySmall: TextStyle get() = lowEmphasis
val headlineLarge: TextStyle get() = subdued
val headlineMedium: TextStyle get() = mediumSubdued
val displayMediumAlt: TextStyle get() = mediumAlt
val titleLarge: TextStyle get() = titleLeft
val titleMedium: TextStyle get() = titleCenter
val titleSmall: TextStyle get() = titleRight
val labelLarge: TextStyle get() = smallMuted
val labelMedium: TextStyle get() = smallBright
val labelSmall: TextStyle get() = subtle
val bodyLarge: TextStyle get() = textDefault
val bodyMedium: TextStyle get() = strong
val bodySmall: TextStyle get() = soft
val bodyExtraSmall: TextStyle get() = em
val labelExtraSmall: TextStyle get() = emAccent

/**
 * This val is stored once when the file loads, not read through a getter. At 16sp, 0.11em is
 * 1.76sp of tracking, on a 20sp line.
 */
val headlineSmall: TextStyle = TextStyle(
    color = blackColor,
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = displayFoundation,
    letterSpacing = 0.11.em,
    lineHeight = 20.sp,
    platformStyle = PlatformTextStyle(includeFontPadding = true),
)

/**
 * Slots are filled from the public getters shifted by role, not by equal names. displaySmall gets
 * displayMediumTight, headlineLarge gets displaySmall (18sp), titleLarge gets headlineSmall, and
 * bodyLarge gets displayMediumAlt (24sp Bold). As a result, slot names do not predict size: this
 * Typography's bodyLarge is 24sp while its labelSmall is 10sp.
 */
fun createTypography(): Typography {
    return Typography(
        displayLarge = displayLarge,
        displayMedium = displayMedium,
        displaySmall = displayMediumTight,
        headlineLarge = displaySmall,
        headlineMedium = headlineLarge,
        headlineSmall = headlineMedium,
        titleLarge = headlineSmall,
        titleMedium = titleSmall,
        titleSmall = labelSmall,
        bodyLarge = displayMediumAlt,
        bodyMedium = titleLarge,
        bodySmall = labelLarge,
        labelLarge = bodySmall,
        labelMedium = bodyLarge,
        labelSmall = bodyExtraSmall,
    )
}
