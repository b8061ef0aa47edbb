package theme.sn

import androidx.compose.ui.text.TextStyle
import app.theme.AppTypography

/** Text styles of the "sn" flavor under the names the airport-info card theme reads. */
object TmSnTypography {
    /** The city names under the airport codes: the flavour's small body style. */
    fun getCityNameStyle(): TextStyle = AppTypography.bodySmall
}
