package app.theme2

import androidx.compose.ui.text.TextStyle

/**
 * Fourteen styles, all required: the Material type scale without labelMedium.
 */
data class GroupAppTypography(
    val displayLarge: TextStyle,
    val displayMedium: TextStyle,
    val displaySmall: TextStyle,
    val headlineLarge: TextStyle,
    val headlineMedium: TextStyle,
    val headlineSmall: TextStyle,

    val titleLarge: TextStyle,
    val titleMedium: TextStyle,
    val titleSmall: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val labelLarge: TextStyle,
    val labelSmall: TextStyle,
) {
    /** The role names some screens read, each one slot of the scale. */
    val body: TextStyle get() = bodyMedium
    val headline: TextStyle get() = headlineMedium
    val caption: TextStyle get() = bodySmall
    val label: TextStyle get() = labelLarge
    /** The scale has no medium label slot; a medium label (a badge's text) takes the small one. */
    val labelMedium: TextStyle get() = labelSmall
}
