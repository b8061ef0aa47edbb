package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import spacer.getMarginDefault

/** Inner padding of a card's content (the home service card). */
@Composable
fun cardContentPadding(): Dp = getMarginDefault()

/** Height of the brand image in the home toolbar. */
@Composable
fun brandingImageHeight(): Dp = 32.dp
