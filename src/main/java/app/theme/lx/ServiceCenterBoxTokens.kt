package app.theme.lx

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Service center box tokens of the "lx" flavor (app.theme3 values). */
val whiteColor: Color get() = app.theme3.whiteColor
val blackColor: Color get() = app.theme3.blackColor
val headlineLarge: TextStyle get() = app.theme3.headlineLarge
