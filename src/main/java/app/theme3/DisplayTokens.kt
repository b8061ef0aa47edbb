package app.theme3

import androidx.compose.ui.text.TextStyle

/** The "lx" flavor's small display style as a getter, for themes that import it one by one. */
fun getDisplaySmall(): TextStyle = displaySmall
