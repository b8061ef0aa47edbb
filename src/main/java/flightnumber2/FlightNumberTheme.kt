package flightnumber2

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme2.GroupAppTheme

/** The styles of a flight designator and its operated-by line. */
class FlightNumberTheme(val flightIndicatorTextStyle: TextStyle, val operatedByTextStyle: TextStyle) {
    companion object {
        @Composable
        fun theme() = FlightNumberTheme(GroupAppTheme.typography.titleMedium, GroupAppTheme.typography.labelLarge)
    }
}
