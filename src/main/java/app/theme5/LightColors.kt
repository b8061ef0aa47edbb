/*
 * Holds a fixed light palette of ARGB Color constants and turns it into a Material 3 ColorScheme
 * on demand, with lowercase role getters that return the same palette entries by role name.
 * Nothing is mutable: createColorScheme() and every getter read the palette vals, so changing a
 * palette value changes the scheme and each role getter that reads it. Several palette entries
 * repeat one ARGB value under different names. They are separate vals, so editing one leaves the
 * others as they were.
 */
package app.theme5

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

object LightColors {
    // Palette
    val Primary: Color           = Color(0xFFD81E05)
    /**
     * Private, so it leaves the object only through createColorScheme() and the primaryContainer
     * role. RedDark holds the same value as a separate public entry.
     */
    private val PrimaryContainer: Color = Color(0xFFAC1804)
    /**
     * Secondary, InverseSurface, Slate, Neutral and Steel all carry this ARGB value. The scheme
     * uses Secondary for secondary and tertiary, InverseSurface for inverseSurface and
     * inversePrimary, and Slate for outline.
     */
    val Secondary: Color         = Color(0xFF4B5B6B)
    /**
     * Read only by primaryFixed, which is the one public way to reach it.
     */
    private val PrimaryLight: Color = Color(0xFFEFA59B)
    val Gray: Color              = Color(0xFFB7BDC4)
    val Background: Color        = Color(0xFFF5F7F8)
    val Surface: Color           = Color(0xFFF1F3F5)
    /**
     * GrayLight and Silver repeat this value. The scheme reads this entry for surfaceVariant,
     * tertiaryContainer and outlineVariant.
     */
    val SurfaceVariant: Color    = Color(0xFFCAD1D8)
    val InverseSurface: Color    = Color(0xFF4B5B6B)
    val White: Color             = Color(0xFFFFFFFF)
    val Black: Color             = Color(0xFF000000)
    val Green: Color             = Color(0xFF408236)
    val GreenLight: Color        = Color(0xFFECF4EF)
    val Error: Color             = Color(0xFF8C1E33)
    val ErrorContainer: Color    = Color(0xFFFFE3E5)
    val Ink: Color               = Color(0xFF000000)
    val YellowLight: Color       = Color(0xFFFFF6C6)
    val Slate: Color             = Color(0xFF4B5B6B)
    val Neutral: Color           = Color(0xFF4B5B6B)
    val GrayLight: Color         = Color(0xFFCAD1D8)
    val Silver: Color            = Color(0xFFCAD1D8)
    /**
     * This is the only entry whose leading alpha byte is below 0xFF, so it draws translucent. It
     * feeds both the scheme's scrim and scrimTint.
     */
    val Scrim: Color             = Color(0x1A111417)
    val GreenAccent: Color       = Color(0xFF408236)
    val GreenDark: Color         = Color(0xFF014F30)
    val Blue: Color              = Color(0xFF264F87)
    val RedDark: Color           = Color(0xFFAC1804)
    val Steel: Color             = Color(0xFF4B5B6B)

    // Light color scheme built from the palette above
    fun createColorScheme(): ColorScheme {
        // A new ColorScheme is built on each call. Roles without their own palette entry borrow
        // one: tertiary repeats Secondary, secondaryContainer reuses Surface and surfaceTint
        // reuses Primary, so editing those entries moves every role that shares them.
        return ColorScheme(
            primary              = Primary,
            onPrimary            = White,
            primaryContainer     = PrimaryContainer,
            onPrimaryContainer   = White,
            inversePrimary       = InverseSurface,

            secondary            = Secondary,
            onSecondary          = White,
            secondaryContainer   = Surface,
            onSecondaryContainer = Black,

            tertiary             = Secondary,
            onTertiary           = White,
            tertiaryContainer    = SurfaceVariant,
            onTertiaryContainer  = Black,

            background           = Background,
            onBackground         = Black,
            surface              = Surface,
            onSurface            = Black,
            surfaceVariant       = SurfaceVariant,
            onSurfaceVariant     = Black,
            surfaceTint          = Primary,

            inverseSurface       = InverseSurface,
            inverseOnSurface     = White,

            error                = Error,
            onError              = White,
            errorContainer       = ErrorContainer,
            onErrorContainer     = Black,

            outline              = Slate,
            outlineVariant       = SurfaceVariant,

            scrim                = Scrim,
        )
    }

    /**
     * The colour-scheme roles as properties, for callers that name roles rather than palette
     * entries: each reads the palette entry that createColorScheme() puts in that slot, save
     * outline. The JVM names keep them apart from the capitalised palette getters.
     */
    val primary: Color @JvmName("primaryRole") get() = Primary
    val onPrimary: Color @JvmName("onPrimaryRole") get() = White
    val primaryContainer: Color @JvmName("primaryContainerRole") get() = PrimaryContainer
    /**
     * Matches the scheme, where inversePrimary also takes InverseSurface rather than a primary
     * tone.
     */
    val inversePrimary: Color @JvmName("inversePrimaryRole") get() = InverseSurface
    val secondary: Color @JvmName("secondaryRole") get() = Secondary
    val secondaryContainer: Color @JvmName("secondaryContainerRole") get() = Surface
    val tertiaryContainer: Color @JvmName("tertiaryContainerRole") get() = SurfaceVariant
    val background: Color @JvmName("backgroundRole") get() = Background
    val onSurface: Color @JvmName("onSurfaceRole") get() = Black
    val surfaceTint: Color @JvmName("surfaceTintRole") get() = Primary
    val inverseSurface: Color @JvmName("inverseSurfaceRole") get() = InverseSurface
    val inverseOnSurface: Color @JvmName("inverseOnSurfaceRole") get() = White
    val error: Color @JvmName("errorRole") get() = Error
    val onError: Color @JvmName("onErrorRole") get() = White
    /** Unlike the scheme's outline, this stays White: os themes paint backgrounds with it. */
    val outline: Color @JvmName("outlineRole") get() = White

    /**
     * Returns the same value as the surfaceTint property. Java callers see it as
     * surfaceTintColor().
     */
    @JvmName("surfaceTintColor")
    fun getSurfaceTint(): Color = surfaceTint

    @JvmName("inverseSurfaceColor")
    fun getInverseSurface(): Color = inverseSurface

    /** Further roles the os themes read, taken from the palette above. */
    val surfaceContainerLow: Color @JvmName("surfaceContainerLowRole") get() = Surface
    /**
     * Reads Steel, which holds the same value as InverseSurface but is a separate entry, so the
     * two can drift apart.
     */
    val inverseSurfaceTone: Color @JvmName("inverseSurfaceToneRole") get() = Steel
    val primaryFixed: Color @JvmName("primaryFixedRole") get() = PrimaryLight
    val primaryFixedDim: Color @JvmName("primaryFixedDimRole") get() = RedDark
    val surfaceMid: Color @JvmName("surfaceMidRole") get() = Gray
    val surfaceVariantTone: Color @JvmName("surfaceVariantToneRole") get() = SurfaceVariant
    val scrimTint: Color @JvmName("scrimTintRole") get() = Scrim
    /**
     * Reads Neutral rather than Black, so this role gives the same value as Secondary while the
     * scheme's onSurface stays Black.
     */
    val onSurfaceMuted: Color @JvmName("onSurfaceMutedRole") get() = Neutral
    val onSecondaryFixed: Color @JvmName("onSecondaryFixedRole") get() = Ink
    val errorText: Color @JvmName("errorTextRole") get() = Error
    val success: Color @JvmName("successRole") get() = Green

    @JvmName("surfaceContainerLowColor")
    fun getSurfaceContainerLow(): Color = surfaceContainerLow

    @JvmName("inverseSurfaceToneColor")
    fun getInverseSurfaceTone(): Color = inverseSurfaceTone
}
