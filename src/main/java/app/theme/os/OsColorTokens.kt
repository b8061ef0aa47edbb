package app.theme.os

import androidx.compose.ui.graphics.Color
import app.theme5.LightColors

/** Colour tokens of the "os" flavor that kit themes import one by one (values of app.theme5.LightColors). */
val surfaceVariantTone: Color get() = LightColors.surfaceVariantTone
