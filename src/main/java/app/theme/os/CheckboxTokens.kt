package app.theme.os

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme5.LightColors
import app.theme5.Typography

/** Checkbox tokens of the "os" flavor (values of app.theme5). */
val titleSmall: TextStyle get() = Typography.titleSmall
val onSurfaceDark: Color get() = LightColors.onSurface
val outlineVariantTone: Color get() = LightColors.inverseSurfaceTone
val secondaryContainer: Color get() = LightColors.secondaryContainer
