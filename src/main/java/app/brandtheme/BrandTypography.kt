package app.brandtheme

import androidx.compose.ui.text.TextStyle
import app.theme4.LhTypography

/** Text styles of the lh palette that the filled card-banner styles read. */
object BrandTypography {
    fun defaultStyle(): TextStyle = LhTypography.body
}
