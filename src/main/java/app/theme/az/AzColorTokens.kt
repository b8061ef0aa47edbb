package app.theme.az

import androidx.compose.ui.graphics.Color
import app.flight.theme.FlightColors

/** Colour tokens of the "az" flavor that kit themes import one by one (values of app.flight.theme.FlightColors). */
val outline: Color get() = FlightColors.outline
val outlineVariant: Color get() = FlightColors.outlineVariant
