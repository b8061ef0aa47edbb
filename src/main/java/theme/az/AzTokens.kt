package theme.az

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.flight.theme.FlightTypography

/** Tokens of the "az" flavor that feature themes import one by one (values of app.flight.theme). */
val AzWhite: Color get() = app.flight.theme.getWhite()
val AzBlack: Color get() = app.flight.theme.getBlack()
val AzHeadlineLarge: TextStyle get() = FlightTypography.getHeadlineLarge()
val AzHeadlineMedium: TextStyle get() = FlightTypography.headlineMedium
val AzBodySmall: TextStyle get() = FlightTypography.bodySmall

/** Text styles of the "az" flavor under the names the home offer themes read. */
object AzTypography {
    fun getTitleSmall(): TextStyle = FlightTypography.titleSmall
    fun getBodyLarge(): TextStyle = FlightTypography.bodyLarge
    fun getHeadlineMedium(): TextStyle = FlightTypography.headlineMedium
}

/** Colours of the "az" flavor under the names the home offer themes read. */
object AzColors {
    fun getBlack(): Color = app.flight.theme.getBlack()
}
