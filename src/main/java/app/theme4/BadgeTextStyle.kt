package app.theme4

import androidx.compose.ui.text.TextStyle

/** A medium badge's text (lh flavor): the caption style. */
fun getBadgeTextStyle(): TextStyle = LhTypography.caption
