package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import spacer.getMarginDefault

/** Inner padding of a card's content (the home service card). */
@Composable
fun cardContentPadding(): Dp = getMarginDefault()
