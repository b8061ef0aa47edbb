package ui.compose.extensions

import androidx.compose.ui.graphics.Color
import app.theme2.GroupAppColors

/** The colour of dividing lines (strike-through, separators): the theme's grey text colour. */
val GroupAppColors.divider: Color
    get() = text_grey
