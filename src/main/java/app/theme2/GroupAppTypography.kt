package app.theme2

import androidx.compose.ui.text.TextStyle

/**
 * Fourteen styles, all required; only b3 and b4 have separate bold variants.
 */
data class GroupAppTypography(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
    val h6: TextStyle,

    val b1: TextStyle,
    val b2: TextStyle,
    val b3: TextStyle,
    val b3_bold: TextStyle,
    val b4: TextStyle,
    val b4_bold: TextStyle,
    val b5: TextStyle,
    val t1: TextStyle,
)
