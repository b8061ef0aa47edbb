/*
 * Defines the app's fixed text styles: three font families loaded from FontRes feed sixteen
 * TextStyle vals, which get capitalised getters and are then packed into a Material 3 Typography
 * by getTypography(). Each style bakes in its colour from LightColors, mostly Black. Text drawn
 * with these styles therefore keeps that colour unless a caller overrides it, whatever the active
 * ColorScheme says. Every style keeps includeFontPadding on, so glyph boxes carry the font's extra
 * top and bottom padding.
 */
package app.theme5

import androidx.compose.ui.unit.sp
import app.res.FontRes
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font

object Typography {
    /**
     * One face with Font's default weight. Every style built on this family asks for
     * FontWeight.Normal.
     */
    private val plainFontFamily = FontFamily(
        Font(FontRes.plain)
    )
    
    /**
     * Also a single face. The six styles built on it all use Normal weight.
     */
    private val brandFontFamily = FontFamily(
        Font(FontRes.brand)
    )
    
    /**
     * Each weight maps to its own font resource. Only Bold and SemiBold are used, by the display
     * styles, headlineLarge and headlineMedium.
     */
    private val mixedFontFamily = FontFamily(
        Font(FontRes.regular, FontWeight.Normal),
        Font(FontRes.bold, FontWeight.Bold),
        Font(FontRes.semiBold, FontWeight.SemiBold)
    )
    
    val displayLarge = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.3.sp,
        color = LightColors.Black,
        fontFamily = mixedFontFamily,
        lineHeight = 32.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    /**
     * Same size, spacing and line height as displaySmall; only the weight tells them apart, Bold
     * here against SemiBold there.
     */
    val displayMedium = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.3.sp,
        color = LightColors.Black,
        fontFamily = mixedFontFamily,
        lineHeight = 30.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    val displaySmall = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.3.sp,
        color = LightColors.Black,
        fontFamily = mixedFontFamily,
        lineHeight = 30.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    val headlineLarge = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.3.sp,
        color = LightColors.Black,
        fontFamily = mixedFontFamily,
        lineHeight = 24.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    val headlineMedium = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.1.sp,
        color = LightColors.Black,
        fontFamily = mixedFontFamily,
        lineHeight = 22.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    /**
     * Switches to the brand family with 1.5sp tracking, as titleLarge does, while the other two
     * headlines use the mixed family.
     */
    val headlineSmall = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 1.5.sp,
        color = LightColors.Black,
        fontFamily = brandFontFamily,
        lineHeight = 22.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    /**
     * At 19sp this body style is larger than headlineLarge at 18sp, so the names do not follow
     * size order.
     */
    val bodyLarge = TextStyle(
        fontSize = 19.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.1.sp,
        color = LightColors.Black,
        fontFamily = plainFontFamily,
        lineHeight = 24.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    /**
     * Same metrics as bodyLarge, set in the brand family. It has no Material slot, so it is
     * reached only through this val or BodyMediumEmphasized, never through getTypography().
     */
    val bodyMediumEmphasized = TextStyle(
        fontSize = 19.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.1.sp,
        color = LightColors.Black,
        fontFamily = brandFontFamily,
        lineHeight = 24.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    val bodyMedium = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.1.sp,
        color = LightColors.Black,
        fontFamily = plainFontFamily,
        lineHeight = 22.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    /**
     * Same metrics as bodyMedium, set in the brand family.
     */
    val titleMedium = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.1.sp,
        color = LightColors.Black,
        fontFamily = brandFontFamily,
        lineHeight = 22.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    val bodySmall = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.1.sp,
        color = LightColors.Black,
        fontFamily = plainFontFamily,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    /**
     * Uses bodySmall's metrics on the brand family.
     */
    val titleSmall = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.1.sp,
        color = LightColors.Black,
        fontFamily = brandFontFamily,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    val labelMedium = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.1.sp,
        color = LightColors.Black,
        fontFamily = plainFontFamily,
        lineHeight = 16.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    /**
     * Shares the 12sp size and 16sp line height of labelMedium and differs only by the brand
     * family and 0.2sp spacing, so labelLarge is not larger than labelMedium.
     */
    val labelLarge = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.2.sp,
        color = LightColors.Black,
        fontFamily = brandFontFamily,
        lineHeight = 16.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    /**
     * The only style coloured LightColors.Secondary instead of Black.
     */
    val labelSmall = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.1.sp,
        color = LightColors.Secondary,
        fontFamily = plainFontFamily,
        lineHeight = 14.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
    
    /**
     * At 14sp titleLarge is smaller than titleMedium at 16sp. It equals titleSmall except for the
     * wider 1.5sp tracking.
     */
    val titleLarge = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 1.5.sp,
        color = LightColors.Black,
        fontFamily = brandFontFamily,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

    /**
     * These capitalised aliases return the very same instances. By default their getters and the
     * lowercase vals' getters would both be named getDisplayLarge and so on on the JVM, so each
     * alias gets a "Style" JVM name instead.
     */
    @get:JvmName("displayLargeStyle") val DisplayLarge: TextStyle get() = displayLarge
    @get:JvmName("displayMediumStyle") val DisplayMedium: TextStyle get() = displayMedium
    @get:JvmName("displaySmallStyle") val DisplaySmall: TextStyle get() = displaySmall
    
    @get:JvmName("headlineLargeStyle") val HeadlineLarge: TextStyle get() = headlineLarge
    @get:JvmName("headlineMediumStyle") val HeadlineMedium: TextStyle get() = headlineMedium
    @get:JvmName("headlineSmallStyle") val HeadlineSmall: TextStyle get() = headlineSmall
    
    @get:JvmName("titleLargeStyle") val TitleLarge: TextStyle get() = titleLarge
    @get:JvmName("titleMediumStyle") val TitleMedium: TextStyle get() = titleMedium
    @get:JvmName("titleSmallStyle") val TitleSmall: TextStyle get() = titleSmall
    
    @get:JvmName("bodyLargeStyle") val BodyLarge: TextStyle get() = bodyLarge
    /**
     * The one alias with no slot in getTypography().
     */
    @get:JvmName("bodyMediumEmphasizedStyle") val BodyMediumEmphasized: TextStyle get() = bodyMediumEmphasized
    @get:JvmName("bodyMediumStyle") val BodyMedium: TextStyle get() = bodyMedium
    @get:JvmName("bodySmallStyle") val BodySmall: TextStyle get() = bodySmall
    
    @get:JvmName("labelLargeStyle") val LabelLarge: TextStyle get() = labelLarge
    @get:JvmName("labelMediumStyle") val LabelMedium: TextStyle get() = labelMedium
    @get:JvmName("labelSmallStyle") val LabelSmall: TextStyle get() = labelSmall

    /**
     * Builds a new Typography on each call, filling all fifteen Material slots with the aliases
     * above. Because the aliases return the lowercase vals, editing a style val changes the
     * matching slot.
     */
    fun getTypography() = androidx.compose.material3.Typography(
        displayLarge = DisplayLarge,
        displayMedium = DisplayMedium,
        displaySmall = DisplaySmall,
        headlineLarge = HeadlineLarge,
        headlineMedium = HeadlineMedium,
        headlineSmall = HeadlineSmall,
        titleLarge = TitleLarge,
        titleMedium = TitleMedium,
        titleSmall = TitleSmall,
        bodyLarge = BodyLarge,
        bodyMedium = BodyMedium,
        bodySmall = BodySmall,
        labelLarge = LabelLarge,
        labelMedium = LabelMedium,
        labelSmall = LabelSmall
    )

    /** Function form of [labelMedium]. */
    @JvmName("labelMediumValue")
    fun getLabelMedium(): TextStyle = labelMedium
}
