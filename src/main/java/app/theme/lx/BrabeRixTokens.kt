package app.theme.lx

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Status label (BrabeRix) tokens of the "lx" flavor (app.theme3 palette and text styles). */
val brabeRixStyle: TextStyle get() = app.theme3.labelMedium
val errorBackgroundColor: Color get() = app.theme3.errorColor
val successBackgroundColor: Color get() = app.theme3.surfaceContainerColor
val neutralTextColor: Color get() = app.theme3.onSurfaceDarkColor
val statusTextColor: Color get() = app.theme3.blackColor
