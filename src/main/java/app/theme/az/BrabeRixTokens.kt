/*
 * Each token is a getter that reads FlightColors or FlightTypography on every access, so it holds
 * no value of its own.
 */
package app.theme.az

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.flight.theme.FlightColors
import app.flight.theme.FlightTypography

/** Status label (BrabeRix) tokens of the "az" flavor (app.flight.theme.FlightColors / FlightTypography). */
val brabeRixStyle: TextStyle get() = FlightTypography.labelMedium
val errorBackgroundColor: Color get() = FlightColors.errorContainer
/**
 * Success uses the secondary container slot of FlightColors, not a green of its own.
 */
val successBackgroundColor: Color get() = FlightColors.secondaryContainer
val neutralTextColor: Color get() = FlightColors.onSurfaceVariant
