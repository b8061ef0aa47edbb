package lxtheme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// The lx flavor's slots the flight info theme reads (app.theme3).
val bodyLarge: TextStyle get() = app.theme3.bodyLarge
val labelSmall: TextStyle get() = app.theme3.labelSmall
val labelLarge: TextStyle get() = app.theme3.labelLarge
val blackColor: Color get() = app.theme3.getBlackColor()
val outlineVariantColor: Color get() = app.theme3.outlineVariantColor
val scrimColor: Color get() = app.theme3.scrimColor
