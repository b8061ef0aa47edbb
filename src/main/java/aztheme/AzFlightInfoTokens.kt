/*
 * Re-exports flight theme text styles and colors as top-level getters. Each getter reads its value
 * from the flight theme again on every access.
 */
package aztheme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.flight.theme.FlightColors

// The az flavor's slots the flight info theme reads (app.flight.theme).
val labelMedium: TextStyle get() = app.flight.theme.labelMedium
val bodyMedium: TextStyle get() = app.flight.theme.bodyMedium
val bodySmall: TextStyle get() = app.flight.theme.bodySmall
val tertiary: Color get() = FlightColors.tertiary
val outlineVariant: Color get() = FlightColors.outlineVariant
val onSurfaceVariant: Color get() = FlightColors.onSurfaceVariant
