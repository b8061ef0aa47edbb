package app.brand.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme4.LhColors
import app.theme4.LhTypography

/** The "lh" flavor's text styles in the call form the message center's theme uses. */
object BrandTypography {
    fun bodySmall(): TextStyle = LhTypography.caption
    fun titleMedium(): TextStyle = LhTypography.detailsHeader
}

/** The "lh" flavor's colours in the call form the message center's theme uses. */
object BrandColors {
    fun secondaryText(): Color = LhColors.onSurfaceVariant
}
