package theme.lh

import androidx.compose.ui.text.TextStyle

/** Text styles of the "lh" flavor under the names the airport-info card theme reads. */
object TmLhTypography {
    /** The city names under the airport codes: the flavour's caption style. */
    fun getCityNameStyle(): TextStyle = app.theme4.LhTypography.caption
}
