package aztheme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.flight.theme.FlightTypography

// Tokens of the "az" flavor that feature themes import one by one (values of app.flight.theme).

fun getHeadlineMedium(): TextStyle = FlightTypography.headlineMedium
fun getBodySmall(): TextStyle = FlightTypography.bodySmall
fun getBodyMedium(): TextStyle = app.flight.theme.bodyMedium

/** Service card widget of the az flavor: title (status), subtitle (card number) and their tint. */
val azTitleTextStyle: TextStyle get() = FlightTypography.titleSmall
val azSubtitleTextStyle: TextStyle get() = FlightTypography.bodySmall
val azTitleTintColor: Color get() = app.flight.theme.getWhite()
