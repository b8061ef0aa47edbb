/*
 * Getters that read LightColors and Typography of app.theme5 on every access, storing nothing.
 */
package app.theme.os

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme5.LightColors
import app.theme5.Typography

/** Service center box tokens of the "os" flavor (app.theme5 values). */
val surfaceContainerLow: Color get() = LightColors.surfaceContainerLow
/**
 * The same LightColors slot that the os checkbox tokens expose as outlineVariantTone.
 */
val inverseSurfaceTone: Color get() = LightColors.inverseSurfaceTone
val surfaceTint: Color get() = LightColors.surfaceTint
val headlineMedium: TextStyle get() = Typography.headlineMedium
val bodySmall: TextStyle get() = Typography.bodySmall
/**
 * The same style as brabeRixStyle and osDisclaimerTextStyle in this flavor.
 */
val labelMedium: TextStyle get() = Typography.labelMedium
