package theme.os

import androidx.compose.ui.text.TextStyle
import app.theme5.Typography

/** Text styles of the "os" flavor under the names the airport-info card theme reads. */
object TmOsTypography {
    fun getTitleSmall(): TextStyle = Typography.titleSmall
}
