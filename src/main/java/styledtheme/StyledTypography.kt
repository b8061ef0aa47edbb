package styledtheme

import androidx.compose.ui.text.TextStyle
import app.theme.AppTypography

/** The styled flavor's banner text styles. */
object StyledTypography {
    fun headline(): TextStyle = AppTypography.titleSmall
    fun label(): TextStyle = AppTypography.bodySmall
}
