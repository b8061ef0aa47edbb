/*
 * Exposes app.theme's text styles and colours under short top-level names; each getter reads the
 * source again on every access.
 */
package sntheme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.AppColors as Palette
import app.theme.AppTypography as Type

// The sn flavor's slots the flight info theme reads (app.theme).
val labelLarge: TextStyle get() = Type.labelLarge
val bodyMedium: TextStyle get() = Type.bodyMedium
val bodySmall: TextStyle get() = Type.bodySmall
val titleMedium: TextStyle get() = Type.titleMedium
/**
 * Colours come from app.theme's AppColors, imported here as Palette.
 */
val background: Color get() = Palette.background
val outline: Color get() = Palette.outline
val error: Color get() = Palette.error
