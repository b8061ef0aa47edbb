/*
 * Exposes text styles and colours through getters, so each read goes to app.theme5's Typography
 * and LightColors at that moment instead of holding a value taken once at load.
 */
package ostheme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme5.LightColors
import app.theme5.Typography

// The os flavor's slots the flight info theme reads (app.theme5).
val headlineLarge: TextStyle get() = Typography.headlineLarge
val titleSmall: TextStyle get() = Typography.titleSmall
val bodySmall: TextStyle get() = Typography.bodySmall
val surfaceTint: Color get() = LightColors.surfaceTint
val tertiaryContainer: Color get() = LightColors.tertiaryContainer
val primaryFixedDim: Color get() = LightColors.primaryFixedDim
