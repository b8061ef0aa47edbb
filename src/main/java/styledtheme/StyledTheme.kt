package styledtheme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme4.LhColors
import app.theme4.LhTypography

/** Colours of the "lh" (styled) flavor's top banners (app.theme4 palette). */
object StyledColors {
    fun infoBackground(): Color = Color(0xFFE8F0FA)
    fun errorBackground(): Color = Color(0xFFFCECEC)
    fun successBackground(): Color = Color(0xFFEAF4EA)
    fun warningBackground(): Color = Color(0xFFFFF6E0)
    fun infoBorder(): Color = Color(0xFF276BC6)
    fun errorBorder(): Color = LhColors.error
    fun successAccent(): Color = LhColors.success
    fun warningBorder(): Color = Color(0xFFF9A825)
    fun defaultContent(): Color = LhColors.onSurface
    fun shadow(): Color = Color(0x33000000)
    fun highlight(): Color = LhColors.primary
}

/** Text styles of the "lh" (styled) flavor's top banners. */
object StyledTypography {
    fun headline(): TextStyle = LhTypography.titleStyle
    fun label(): TextStyle = LhTypography.hintStyle
}
