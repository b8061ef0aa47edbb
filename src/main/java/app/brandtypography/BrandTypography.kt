/*
 * Builds the brand text styles by copying each slot of the default Material 3 type scale and
 * replacing only its font family, so size, line height, weight and letter spacing stay Material's.
 * Display, headline and title slots take the brand family, while body and label slots take the
 * plain one. All styles are built once, when the object is first used.
 */
package app.brandtypography

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.res.FontRes

/**
 * The brand type scale: the Material sizes and line heights, set in the brand font for display,
 * headline and title slots and in the plain font for body and label slots.
 */
object BrandTypography {
    /**
     * The default Material scale, used only as the source that each style below copies.
     */
    private val material = Typography()
    /**
     * Holds a single font, registered with bold weight.
     */
    private val brandFamily = FontFamily(Font(FontRes.brand, FontWeight.Bold))
    private val plainFamily = FontFamily(Font(FontRes.plain, FontWeight.Normal))

    /**
     * copy returns a new TextStyle, so the Material instance above is left as it is.
     */
    val displayLarge: TextStyle = material.displayLarge.copy(fontFamily = brandFamily)
    val displayMedium: TextStyle = material.displayMedium.copy(fontFamily = brandFamily)
    val displaySmall: TextStyle = material.displaySmall.copy(fontFamily = brandFamily)
    val headlineLarge: TextStyle = material.headlineLarge.copy(fontFamily = brandFamily)
    val headlineMedium: TextStyle = material.headlineMedium.copy(fontFamily = brandFamily)
    val headlineSmall: TextStyle = material.headlineSmall.copy(fontFamily = brandFamily)
    val titleLarge: TextStyle = material.titleLarge.copy(fontFamily = brandFamily)
    val titleMedium: TextStyle = material.titleMedium.copy(fontFamily = brandFamily)
    val titleSmall: TextStyle = material.titleSmall.copy(fontFamily = brandFamily)
    val bodyLarge: TextStyle = material.bodyLarge.copy(fontFamily = plainFamily)
    val bodyMedium: TextStyle = material.bodyMedium.copy(fontFamily = plainFamily)
    val bodySmall: TextStyle = material.bodySmall.copy(fontFamily = plainFamily)
    val labelLarge: TextStyle = material.labelLarge.copy(fontFamily = plainFamily)
    val labelSmall: TextStyle = material.labelSmall.copy(fontFamily = plainFamily)
}
