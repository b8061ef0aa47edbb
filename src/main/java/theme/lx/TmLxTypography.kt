package theme.lx

import androidx.compose.ui.text.TextStyle

/** Text styles of the "lx" flavor under the names the airport-info card theme reads. */
object TmLxTypography {
    fun getLabelSmall(): TextStyle = app.theme3.labelSmall
}
