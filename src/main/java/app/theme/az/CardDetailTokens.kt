package app.theme.az

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.flight.theme.FlightColors
import app.flight.theme.FlightTypography

/** Flight detail card tokens of the "az" flavor (app.flight.theme values). */
val bodyLarge: TextStyle get() = FlightTypography.bodyLarge
val labelMedium: TextStyle get() = FlightTypography.labelMedium
val labelSmall: TextStyle get() = FlightTypography.labelSmall
val onSurface: Color get() = FlightColors.onSurface
val tertiary: Color get() = FlightColors.tertiary
