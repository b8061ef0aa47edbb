package app.theme2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Card text of the "lh" flavor as the home offer themes read it (app.theme4 values). */
object LhTypography {
    fun getCardTitleStyle(): TextStyle = app.theme4.LhTypography.titleStyle
}

/** Card text colour of the "lh" flavor as the home offer themes read it. */
object LhColors {
    fun getCardTextColor(): Color = app.theme4.LhColors.onSurface
}
