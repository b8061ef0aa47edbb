package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import spacer.getMarginDefault
import spacer.getMarginLarge
import spacer.getMarginSmall

/** Inner padding of DefaultDialog's content. */
@Composable
fun dialogPadding(): Dp = getMarginLarge()

/** Padding around DefaultDialog's close icon. */
@Composable
fun closeButtonPadding(): Dp = getMarginDefault()

/** Space above DefaultDialog's image. */
@Composable
fun imageTopPadding(): Dp = getMarginSmall()
