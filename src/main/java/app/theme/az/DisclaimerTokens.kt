package app.theme.az

import androidx.compose.ui.text.TextStyle
import app.flight.theme.FlightTypography

/** Disclaimer text (privacy settings) of the "az" flavor: the flavor's small label text. */
val azDisclaimerTextStyle: TextStyle get() = FlightTypography.labelMedium
