package theme.lh

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme4.LhColors
import app.theme4.LhTypography

/** Tokens of the "lh" flavor that feature themes import one by one (values of app.theme4). */
val LhWhite: Color get() = LhColors.white
val LhTextPrimary: Color get() = LhColors.onSurface
val LhHeadlineLarge: TextStyle get() = LhTypography.header
val LhBodyLarge: TextStyle get() = LhTypography.body
val LhBodySmall: TextStyle get() = LhTypography.caption

/** Text styles of the "lh" flavor under the names the home offer themes read. */
object LhTypography {
    fun getTextStyle(): TextStyle = app.theme4.LhTypography.body
    fun getOriginTextStyle(): TextStyle = app.theme4.LhTypography.titleStyle
    fun getBottomSheetHeaderTextStyle(): TextStyle = app.theme4.LhTypography.header
}

/** Colours of the "lh" flavor under the names the home offer themes read. */
object LhColors {
    fun getTextColor(): Color = app.theme4.LhColors.onSurface
}
