package app.dimens

import androidx.compose.ui.unit.dp

/** The size of the icons beside section titles. */
val iconSize = 24.dp
