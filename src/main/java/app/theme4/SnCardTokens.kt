package app.theme4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Card text of the "sn" flavor as the home offer themes read it (app.theme values). */
object Snt {
    fun getCardTitleStyle(): TextStyle = app.theme.AppTypography.titleMedium
}

/** Card text colour of the "sn" flavor as the home offer themes read it. */
object SnColors {
    fun getCardTextColor(): Color = app.theme.AppColors.textPrimary
}
