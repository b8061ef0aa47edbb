package app.theme5

import androidx.compose.ui.graphics.Color

/** LightColors roles that kit themes import one by one. */
val inverseSurfaceTone: Color get() = LightColors.inverseSurfaceTone
val surfaceMid: Color get() = LightColors.surfaceMid
