package theme.az

import androidx.compose.ui.text.TextStyle

/** Text styles of the "az" flavor under the names the airport-info card theme reads. */
object TmAzTypography {
    fun getBodyMedium(): TextStyle = app.flight.theme.bodyMedium
}
