package ui.compose.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.clickable
import app.theme2.GroupAppColors

/** The colour of dividing lines (strike-through, separators): the theme's grey text colour. */
val GroupAppColors.divider: Color
    get() = text_grey

/** Clickable only when [onClick] is given; otherwise the modifier is unchanged. */
fun androidx.compose.ui.Modifier.clickableIfNotNull(onClick: (() -> Unit)?): androidx.compose.ui.Modifier =
    if (onClick != null) this.then(androidx.compose.ui.Modifier.clickable(onClick = onClick)) else this
