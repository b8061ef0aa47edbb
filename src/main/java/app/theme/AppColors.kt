package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Every value here is a literal ARGB hex colour, which the suppression allows.
 */
@Suppress("MagicNumber")
object AppColors {
    /**
     * Values are 0xAARRGGBB. A leading FF means fully opaque, so 0xFFE23011 is opaque with red E2,
     * green 30 and blue 11.
     */
    val red: Color = Color(0xFFE23011)
    private val coral: Color = Color(0xFFFF4E2F)
    val navy: Color = Color(0xFF002D69)
    private val blue: Color = Color(0xFF276BC6)
    val taupe: Color = Color(0xFF6F6660)
    val lightGrey: Color = Color(0xFFCDCDCD)
    val crimson: Color = Color(0xFFE5002B)
    val midnightBlue: Color = Color(0xFF0A1F62)
    val charcoal: Color = Color(0xFF3B3B3B)
    val offWhite: Color = Color(0xFFF8F8F8)
    val paleGrey: Color = Color(0xFFEFEFEF)
    val silver: Color = Color(0xFFC2C2C2)
    val mediumGrey: Color = Color(0xFF727272)
    val dimGrey: Color = Color(0xFF585858)
    val white: Color = Color(0xFFFFFFFF)
    val textPrimary: Color = Color(0xFF3B3B3B)
    val forestGreen: Color = Color(0xFF02682D)
    val paleGreen: Color = Color(0xFFF2F7F4)
    val errorRed: Color = Color(0xFFD0021B)
    val paleRed: Color = Color(0xFFFCF2F3)
    /**
     * cobalt, azure and the private blue hold the same value as separate properties, so editing
     * one leaves the others unchanged. The same goes for iceBlue and paleBlue, for charcoal,
     * textPrimary and graphite, and for dimGrey and slate.
     */
    val cobalt: Color = Color(0xFF276BC6)
    val azure: Color = Color(0xFF276BC6)
    val iceBlue: Color = Color(0xFFF4F7FC)
    val paleBlue: Color = Color(0xFFF4F7FC)
    val graphite: Color = Color(0xFF3B3B3B)
    val ivory: Color = Color(0xFFFFFAF5)

    // 25% opaque charcoal, used as the scrim
    val translucentCharcoal: Color = Color(0x403B3B3B)
    val leafGreen: Color = Color(0xFF408236)
    val plum: Color = Color(0xFF72306E)
    val steelBlue: Color = Color(0xFF264F87)
    val brickRed: Color = Color(0xFFCC241C)
    val slate: Color = Color(0xFF585858)
    private val black: Color = Color(0xFF000000)

    /**
     * A new ColorScheme is built on every call. The private coral and blue are reachable only
     * through it, as primaryContainer and tertiaryContainer. Several roles share textPrimary and
     * white, so changing those changes many roles at once.
     */
    fun colorScheme(): ColorScheme {
        return ColorScheme(
            primary = red,
            onPrimary = white,
            primaryContainer = coral,
            onPrimaryContainer = white,
            inversePrimary = dimGrey,
            secondary = taupe,
            onSecondary = white,
            secondaryContainer = paleGrey,
            onSecondaryContainer = textPrimary,
            tertiary = navy,
            onTertiary = white,
            tertiaryContainer = blue,
            onTertiaryContainer = white,
            background = offWhite,
            onBackground = textPrimary,
            surface = paleGrey,
            onSurface = textPrimary,
            surfaceVariant = silver,
            onSurfaceVariant = textPrimary,
            surfaceTint = red,
            inverseSurface = mediumGrey,
            inverseOnSurface = white,
            error = errorRed,
            onError = white,
            errorContainer = paleRed,
            onErrorContainer = textPrimary,
            outline = navy,
            outlineVariant = silver,
            scrim = translucentCharcoal,
        )
    }

    /**
     * The colour-scheme roles as properties, for callers that name roles rather than palette
     * entries: each reads the palette entry that colorScheme() puts in that slot.
     */
    val primary: Color get() = red
    /** The checked track of toggle sections' switches. */
    val switchTrackColor: Color get() = primary
    val onPrimary: Color get() = white
    val primaryContainer: Color get() = coral
    val secondary: Color get() = taupe
    val secondaryContainer: Color get() = paleGrey
    val background: Color get() = offWhite
    val onBackground: Color get() = textPrimary
    val surface: Color get() = paleGrey
    val onSurface: Color get() = textPrimary
    val surfaceVariant: Color get() = silver
    val onSurfaceVariant: Color get() = textPrimary
    val outline: Color get() = navy
    val error: Color get() = errorRed
    val errorContainer: Color get() = paleRed
    val onErrorContainer: Color get() = textPrimary
    val scrim: Color get() = translucentCharcoal

    /** Opaque black (0xFF000000), in property and function form. */
    val pureBlack: Color get() = black

    @JvmName("pureBlackColor")
    fun pureBlack(): Color = black

    @JvmName("whiteColor")
    fun getWhite(): Color = white

    @JvmName("blackColor")
    fun getBlack(): Color = black

    @JvmName("backgroundColor")
    fun getBackground(): Color = background

    /** Text and status roles of the palette. */
    val text: Color get() = textPrimary
    val textGrey: Color get() = mediumGrey
    val success: Color get() = forestGreen

    /** Travel class colours, told apart by hue; advertising has its own. */
    val classFirst: Color get() = plum
    val classBusiness: Color get() = steelBlue
    val classPremiumEconomy: Color get() = leafGreen
    val classEconomy: Color get() = navy
    val classMixed: Color get() = slate
    val advertising: Color get() = brickRed

    /** Toolbar roles: buttons in the primary colour, a separator in the outline-variant grey. */
    val buttonTint: Color get() = red
    val separatorColor: Color get() = silver
    // Guess: the tacho's progress arc is white on the status colour, as in the az and lx flavors.
    val tachometerProgress: Color get() = white
    val dataSyncDetailTintColor: Color get() = offWhite

    /** Default dialog: white surface, close icon in the text colour. */
    fun dialogBackground(): Color = white
    fun dialogCloseButton(): Color = textPrimary

    /** The action teaser's icon tint. */
    fun getTintColor(): Color = cobalt

    /** A disabled primary button: its background and its text / border. */
    val primaryDisabled: Color get() = lightGrey
    val onPrimaryDisabled: Color get() = mediumGrey

    // Dark top banners (sn flavor): background and border per banner type, the action ripple and
    // the action text.
    val darkInfoContainerColor: Color get() = navy
    val darkErrorContainerColor: Color get() = Color(0xFF5C0A14)
    val darkSuccessContainerColor: Color get() = Color(0xFF0B3D1E)
    val darkWarningContainerColor: Color get() = Color(0xFF4A3300)
    val darkNoInternetContainerColor: Color get() = charcoal
    val darkInfoBorderColor: Color get() = iceBlue
    val darkErrorBorderColor: Color get() = paleRed
    val darkSuccessBorderColor: Color get() = paleGreen
    val darkWarningBorderColor: Color get() = ivory
    val darkNoInternetBorderColor: Color get() = white
    val darkRippleColor: Color get() = translucentCharcoal
    val darkActionTextColor: Color get() = white

    // Tab selector (sn flavor): the accent is the primary red with white on it; the screen
    // background in function form.
    fun accent(): Color = red
    fun onAccent(): Color = white
    fun background(): Color = offWhite

    // Card banners (sn flavor's alt styles) read these roles in function form.
    fun primary(): Color = primary
    fun primaryContainer(): Color = primaryContainer
    fun secondary(): Color = secondary
    fun secondaryContainer(): Color = secondaryContainer
    fun surfaceVariant(): Color = surfaceVariant
    fun onSurfaceVariant(): Color = onSurfaceVariant
    fun errorContainer(): Color = errorContainer
    fun onErrorContainer(): Color = onErrorContainer
    /** A pressed banner's ripple: the translucent scrim. */
    fun ripple(): Color = translucentCharcoal
    /** A date or note beside the main text (message center). */
    fun secondaryText(): Color = textGrey

    // guess: the text teaser's (TalleNex) colours on this flavour, from its palette
    fun talleNexBackground(): Color = paleBlue
    fun talleNexForeground(): Color = navy

    // guess: the profile completion card's progress bar on this flavour, from its palette
    val progress: Color get() = navy
}
