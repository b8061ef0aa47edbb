package app.colors

import androidx.compose.ui.graphics.Color
import app.theme4.LhColors

/** The lh flavor's brand colours that pages read by role (PrimaryRoute's background). */
object BrandColors {
    val background: Color get() = LhColors.background
}
