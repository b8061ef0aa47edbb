package app.theme.az

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.flight.theme.FlightColors
import app.flight.theme.FlightTypography

/** Checkbox tokens of the "az" flavor (app.flight.theme values). */
val titleSmall: TextStyle get() = FlightTypography.titleSmall
val surfaceVariant: Color get() = FlightColors.surfaceVariant
