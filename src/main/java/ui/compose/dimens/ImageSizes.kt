package ui.compose.dimens

import androidx.compose.ui.unit.dp

/** The size of a remote list icon (a menu entry's leading image). */
val ImageSizeDefault = 24.dp
