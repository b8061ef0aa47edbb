package app.theme.main

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme4.LhColors
import app.theme4.LhTypography

/** Colours of the "lh" (main) flavor as the wifi status badge reads them (app.theme4 values). */
object MainColors {
    val background: Color get() = LhColors.background
    val onlineBackground: Color get() = LhColors.success
    val color: Color get() = LhColors.onSurface
    val onlineColor: Color get() = LhColors.white
    val informationColor: Color get() = LhColors.onSurfaceVariant
}

/** Text styles of the "lh" (main) flavor as the wifi status badge reads them. */
object MainTypography {
    val bodyLarge: TextStyle get() = LhTypography.body
}
