package app.brand.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme4.LhColors
import app.theme4.LhTypography

/** The "lh" flavor's text styles in the call forms the message center's and the containers' themes use. */
object BrandTypography {
    fun bodySmall(): TextStyle = LhTypography.caption
    fun titleMedium(): TextStyle = LhTypography.detailsHeader
    fun getBodyLarge(): TextStyle = LhTypography.body
    fun getBodySmall(): TextStyle = bodySmall()
    fun getLabelMedium(): TextStyle = LhTypography.hintStyle
}

/** The "lh" flavor's colours in the call forms the message center's and the containers' themes use. */
object BrandColors {
    fun secondaryText(): Color = LhColors.onSurfaceVariant
    fun getWhite(): Color = LhColors.white
    fun getBlack(): Color = LhColors.onSurface
}
