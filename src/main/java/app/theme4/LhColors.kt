package app.theme4

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The colours of the "lh" flavor: a dark blue primary on light surfaces, a yellow accent for
 * selection and progress. Kit themes read single slots; createColorScheme builds the Material
 * scheme of the flavor from the same slots.
 */
object LhColors {
    val primary: Color = Color(0xFF05164D)
    val onPrimary: Color = Color(0xFFFFFFFF)
    val primaryDisabled: Color = Color(0xFFB4B8C6)
    val onPrimaryDisabled: Color = Color(0xFF6B7086)
    val secondary: Color = Color(0xFFFFAD00)
    val onSecondary: Color = Color(0xFF05164D)
    val background: Color = Color(0xFFF4F4F4)
    val onBackground: Color = Color(0xFF1A1A1A)
    val surface: Color = Color(0xFFFFFFFF)
    val onSurface: Color = Color(0xFF1A1A1A)
    val onSurfaceVariant: Color = Color(0xFF5C5C5C)
    val outline: Color = Color(0xFF8C8C8C)
    val outlineVariant: Color = Color(0xFFD0D0D0)
    val error: Color = Color(0xFFC8102E)
    val success: Color = Color(0xFF2E7D32)
    val white: Color = Color(0xFFFFFFFF)
    val iconTint: Color = primary
    val tachometerProgress: Color = secondary
    val switchTrackColor: Color = primary
    val talleNexBackground: Color = primary
    val talleNexForeground: Color = white

    fun tint(): Color = primary

    fun getTintColor(): Color = primary

    fun tabBackground(): Color = primary

    fun tabSelectedText(): Color = onPrimary

    fun tabUnselectedText(): Color = primary

    fun createColorScheme(): ColorScheme = lightColorScheme(
        primary = primary,
        onPrimary = onPrimary,
        secondary = secondary,
        onSecondary = onSecondary,
        background = background,
        onBackground = onBackground,
        surface = surface,
        onSurface = onSurface,
        onSurfaceVariant = onSurfaceVariant,
        outline = outline,
        outlineVariant = outlineVariant,
        error = error,
    )

    /** The profile completion card's progress bar, as the tachometer's. */
    val progress: Color get() = tachometerProgress
}
