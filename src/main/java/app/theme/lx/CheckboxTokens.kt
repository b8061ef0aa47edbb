/*
 * Getters that forward to app.theme3 top-level values; each colour takes its source's name without
 * the Color suffix, so checkbox code reads the shorter names.
 */
package app.theme.lx

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Checkbox tokens of the "lx" flavor (app.theme3 values). */
val titleSmall: TextStyle get() = app.theme3.titleSmall
val secondaryContainer: Color get() = app.theme3.secondaryContainerColor
val outlineVariant: Color get() = app.theme3.outlineVariantColor
val onSecondaryContainer: Color get() = app.theme3.onSecondaryContainerColor
val surfaceVariant: Color get() = app.theme3.surfaceVariantColor
