package app.theme.os

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme5.LightColors
import app.theme5.Typography

/** Flight detail card tokens of the "os" flavor (app.theme5 values). */
val bodyLarge: TextStyle get() = Typography.bodyLarge
val bodyMedium: TextStyle get() = Typography.bodyMedium
val labelExtraSmall: TextStyle get() = Typography.labelSmall
val blackColor: Color get() = LightColors.Black
