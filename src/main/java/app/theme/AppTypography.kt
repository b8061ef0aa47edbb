package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.res.R

/**
 * Font sizes and line heights are literal sp values, which the suppression allows.
 */
@Suppress("MagicNumber")
object AppTypography {
    /**
     * The family holds two font files, each registered under one weight. A style's fontWeight
     * decides which file is matched.
     */
    private val primaryFontFamily = FontFamily(
        Font(R.font.primary_font, FontWeight.SemiBold),
        Font(R.font.secondary_font, FontWeight.Normal),
    )

    /**
     * Every style here sets the same colour and includeFontPadding = true. That keeps Android's
     * extra top and bottom font padding, so text can take more height than lineHeight alone.
     * Change all styles together to keep them aligned.
     */
    val displayLarge = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 26.sp,
        lineHeight = 32.sp,
        fontWeight = FontWeight.SemiBold,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    val displayMedium = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 22.sp,
        lineHeight = 30.sp,
        fontWeight = FontWeight.Normal,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    /**
     * headline and displaySmall have equal values (22sp on 30sp, FontWeight.SemiBold) but are separate
     * objects. Editing one does not update the other.
     */
    val headline = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 22.sp,
        lineHeight = 30.sp,
        fontWeight = FontWeight.SemiBold,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    val displaySmall = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 22.sp,
        lineHeight = 30.sp,
        fontWeight = FontWeight.SemiBold,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    val headlineLarge = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 18.sp,
        lineHeight = 24.sp,
        fontWeight = FontWeight.SemiBold,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    val headlineMedium = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 14.sp,
        lineHeight = 22.sp,
        fontWeight = FontWeight.SemiBold,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    val headlineSmall = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.SemiBold,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    /**
     * This is the same instance as displayMedium, 22sp on 30sp. Any change to displayMedium also
     * changes bodyLarge in the Typography built below.
     */
    val bodyLarge = displayMedium
    private val headlineAlias = headline
    val bodyMedium = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Normal,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    /**
     * This matches headlineSmall exactly (14sp on 20sp, FontWeight.SemiBold) but is a separate object.
     */
    val titleMedium = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.SemiBold,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    val labelLarge = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 16.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Bold,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    val bodySmall = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 12.sp,
        lineHeight = 18.sp,
        fontWeight = FontWeight.Normal,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )

    /** The hint under a toggle section's title (ToggleSectionTheme). */
    val hintStyle: TextStyle get() = bodyMedium

    val titleSmall = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 12.sp,
        lineHeight = 18.sp,
        fontWeight = FontWeight.SemiBold,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    val labelMedium = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.Normal,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    val caption = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.SemiBold,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    val labelSmall = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 10.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Normal,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    val titleLarge = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 16.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Normal,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    /**
     * This is bodyMedium with a taller line: 22sp instead of 20sp for 14sp text, a ratio of about
     * 1.57 instead of about 1.43.
     */
    val bodyMediumRelaxed = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 14.sp,
        lineHeight = 22.sp,
        fontWeight = FontWeight.Normal,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )
    private val bodySmallRelaxed = TextStyle(
        fontFamily = primaryFontFamily,
        fontSize = 12.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Normal,
        color = AppColors.textPrimary,
        platformStyle = PlatformTextStyle(includeFontPadding = true),
    )

    /**
     * Only these fifteen styles go into Material's Typography. caption, headline and
     * bodyMediumRelaxed are reachable only as AppTypography properties, so
     * MaterialTheme.typography never returns them.
     */
    fun typography() = Typography(
        displayLarge = displayLarge,
        displayMedium = displayMedium,
        displaySmall = displaySmall,
        headlineLarge = headlineLarge,
        headlineMedium = headlineMedium,
        headlineSmall = headlineSmall,
        titleLarge = titleLarge,
        titleMedium = titleMedium,
        titleSmall = titleSmall,
        bodyLarge = bodyLarge,
        bodyMedium = bodyMedium,
        bodySmall = bodySmall,
        labelLarge = labelLarge,
        labelMedium = labelMedium,
        labelSmall = labelSmall,
    )

    /** The style of plain running text, used where a component takes no style of its own. */
    val defaultTypography: TextStyle get() = bodyMedium

    /** The label style of notes and disclaimers. */
    fun getLabelStyle(): TextStyle = labelMedium

    /** Toolbar title (expanded and collapsed) and data sync detail styles. */
    val expandedTileTextStyle: TextStyle get() = displayLarge
    val collapsedTileTextStyle: TextStyle get() = titleMedium
    val dataSyncDetailTitleTextStyle: TextStyle get() = bodyMedium
    val dataSyncDetailDescTextStyle: TextStyle get() = labelMedium

    /** The short style names some themes use: small text, labels and running text. */
    val small: TextStyle get() = bodySmall
    val label: TextStyle get() = labelMedium
    val body: TextStyle get() = bodyMedium

    /** A banner's title and message. */
    val titleStyle: TextStyle get() = titleSmall
    val messageStyle: TextStyle get() = bodySmall

    /** Default dialog header. */
    fun dialogHeader(): TextStyle = headline

    /** The home offers' "no offers" text. */
    val noOffersText: TextStyle get() = bodyMedium

    /** The action teaser's text. */
    fun getTextStyle(): TextStyle = bodyMedium

    /** A tab selector's tab label (sn flavor): the semi-bold title style. */
    fun tabLabel(): TextStyle = titleMedium

    /** Card banners' message text (sn flavor). */
    fun bodySmall(): TextStyle = bodySmall

    /** A text field's styles (sn flavor): entered text, label and option, by font family. */
    val plainFontFamily: TextStyle get() = bodyMedium
    val brandFontFamily: TextStyle get() = labelMedium
    val mixedFontFamily: TextStyle get() = labelSmall

    /* The call forms of the message center's theme. */
    fun labelSmall(): TextStyle = labelSmall
    fun titleMedium(): TextStyle = titleMedium

    /** The profile completion card's title and text (sn flavor). */
    val title: TextStyle get() = titleStyle
    val description: TextStyle get() = bodyMedium

    /** The status tacho's details header (sn flavor). */
    val detailsHeader: TextStyle get() = titleMedium

    /** The diagram's value texts (sn flavor), as its default style has them. */
    fun currentValueTextStyle(): TextStyle = displayMedium
    fun maxValueTextStyle(): TextStyle = headlineSmall
    fun valueTypeTextStyle(): TextStyle = titleSmall
}
