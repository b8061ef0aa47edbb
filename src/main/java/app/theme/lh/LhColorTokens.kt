package app.theme.lh

import androidx.compose.ui.graphics.Color
import app.theme4.LhColors

/** Colour tokens of the "lh" flavor that kit themes import one by one (values of app.theme4.LhColors). */
val surfaceVariant: Color get() = LhColors.outlineVariant
