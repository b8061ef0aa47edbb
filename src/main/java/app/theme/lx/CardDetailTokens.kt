package app.theme.lx

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Flight detail card tokens of the "lx" flavor (app.theme3 values). */
val bodyLarge: TextStyle get() = app.theme3.bodyLarge
val bodyMedium: TextStyle get() = app.theme3.bodyMedium
val labelLarge: TextStyle get() = app.theme3.labelLarge
val secondaryColor: Color get() = app.theme3.getSecondaryColor()
val backgroundColor: Color get() = app.theme3.backgroundColor
