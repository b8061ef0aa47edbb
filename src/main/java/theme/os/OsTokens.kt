package theme.os

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme5.LightColors
import app.theme5.Typography

/** Tokens of the "os" flavor that feature themes import one by one (values of app.theme5). */
val OsSurfaceContainerLow: Color get() = LightColors.getSurfaceContainerLow()
val OsSurfaceTint: Color get() = LightColors.getSurfaceTint()
val OsDisplayMedium: TextStyle get() = Typography.displayMedium
val OsLabelMedium: TextStyle get() = Typography.labelMedium
val OsTitleSmall: TextStyle get() = Typography.titleSmall

/** Text styles of the "os" flavor under the names the home offer themes read. */
object OsTypography {
    fun getTextStyle(): TextStyle = Typography.bodyLarge
    fun getOriginTextStyle(): TextStyle = Typography.titleMedium
    fun getBottomSheetHeaderTextStyle(): TextStyle = Typography.headlineLarge
}
