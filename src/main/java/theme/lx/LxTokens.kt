package theme.lx

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Tokens of the "lx" flavor that feature themes import one by one (values of app.theme3). */
val LxWhite: Color get() = app.theme3.getWhiteColor()
val LxPrimary: Color get() = app.theme3.getPrimaryColor()
val LxHeadlineLarge: TextStyle get() = app.theme3.headlineLarge
val LxBodyLarge: TextStyle get() = app.theme3.bodyLarge
val LxLabelSmall: TextStyle get() = app.theme3.labelSmall

/** Text styles of the "lx" flavor under the names the home offer themes read. */
object LxTypography {
    val headlineLarge: TextStyle get() = app.theme3.headlineLarge
    fun getTextStyle(): TextStyle = app.theme3.bodyLarge
    fun getOriginTextStyle(): TextStyle = app.theme3.titleMedium
}

/** Colours of the "lx" flavor under the names the home offer themes read. */
object LxColors {
    fun getBlackColor(): Color = app.theme3.getBlackColor()
}
