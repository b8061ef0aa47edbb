/*
 * Every style is built once, when the object loads. A default Material 3 Typography gives the
 * base, and strong() copies one of its slots with black text and a chosen weight. Size, line
 * height and letter spacing stay as Material sets them.
 */
package app.theme4

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The high-contrast type scale: the Material sizes in black, one weight heavier than usual (body
 * and label text medium, titles and above bold), for the high-contrast scheme.
 */
object HighContrastTypography {
    /**
     * Typography() with no arguments, so the base is Material's default scale rather than any
     * flavor's styles.
     */
    private val material = Typography()
    private val strongText = Color(0xFF000000)

    /**
     * copy keeps every attribute it is not given; taking the weight per call lets the lines below
     * choose bold or medium for each slot.
     */
    private fun TextStyle.strong(weight: FontWeight) = copy(color = strongText, fontWeight = weight)

    /**
     * Display, headline and title slots take Bold.
     */
    val displayLarge: TextStyle = material.displayLarge.strong(FontWeight.Bold)
    val displayMedium: TextStyle = material.displayMedium.strong(FontWeight.Bold)
    val displaySmall: TextStyle = material.displaySmall.strong(FontWeight.Bold)
    val headlineLarge: TextStyle = material.headlineLarge.strong(FontWeight.Bold)
    val headlineMedium: TextStyle = material.headlineMedium.strong(FontWeight.Bold)
    val headlineSmall: TextStyle = material.headlineSmall.strong(FontWeight.Bold)
    val titleLarge: TextStyle = material.titleLarge.strong(FontWeight.Bold)
    val titleMedium: TextStyle = material.titleMedium.strong(FontWeight.Bold)
    val titleSmall: TextStyle = material.titleSmall.strong(FontWeight.Bold)
    /**
     * Body and label slots take Medium, one step lighter than the headings.
     */
    val bodyLarge: TextStyle = material.bodyLarge.strong(FontWeight.Medium)
    val bodyMedium: TextStyle = material.bodyMedium.strong(FontWeight.Medium)
    val bodySmall: TextStyle = material.bodySmall.strong(FontWeight.Medium)
    val labelLarge: TextStyle = material.labelLarge.strong(FontWeight.Medium)
    val labelSmall: TextStyle = material.labelSmall.strong(FontWeight.Medium)
}
