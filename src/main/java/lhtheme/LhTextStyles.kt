/*
 * Builds the lh Typography once and reads nine of its slots through getters that all use that one
 * instance. The styles come straight from it, so they do not follow whatever MaterialTheme
 * surrounds the caller.
 */
package lhtheme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import app.theme4.LhTypography as Styles

/** The "lh" flavor's Material typography slots as top-level styles (app.theme4.LhTypography's typography). */
private val lhTypography: Typography = Styles.createTypography()

/**
 * Each read returns the slot of the cached instance; no Typography is built again per call.
 */
val displaySmall: TextStyle get() = lhTypography.displaySmall
val headlineLarge: TextStyle get() = lhTypography.headlineLarge
val headlineMedium: TextStyle get() = lhTypography.headlineMedium
val titleSmall: TextStyle get() = lhTypography.titleSmall
val bodyLarge: TextStyle get() = lhTypography.bodyLarge
val bodyMedium: TextStyle get() = lhTypography.bodyMedium
val bodySmall: TextStyle get() = lhTypography.bodySmall
val labelMedium: TextStyle get() = lhTypography.labelMedium
val labelSmall: TextStyle get() = lhTypography.labelSmall
