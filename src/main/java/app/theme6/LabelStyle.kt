package app.theme6

import androidx.compose.ui.text.TextStyle
import app.theme.AppTypography

/** A medium badge's text (sn flavor): the label style of the sn typography. */
fun getLabelStyle(): TextStyle = AppTypography.getLabelStyle()
