package app.theme.az

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.flight.theme.FlightColors
import app.flight.theme.FlightTypography

/** Service center box tokens of the "az" flavor (app.flight.theme values). */
val white: Color get() = FlightColors.white
val error: Color get() = FlightColors.error
val black: Color get() = FlightColors.black
val headlineMedium: TextStyle get() = FlightTypography.headlineMedium
val bodySmall: TextStyle get() = FlightTypography.bodySmall
