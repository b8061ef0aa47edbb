package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/* The kit margins (ui.compose.spacer) under the names this package's callers import. */
@Composable @JvmName("marginLargeValue") fun getMarginLarge(): Dp = ui.compose.spacer.getMarginLarge()

@Composable @JvmName("marginMediumValue") fun getMarginMedium(): Dp = ui.compose.spacer.getMarginMedium()

@Composable @JvmName("marginXSmallValue") fun getMarginXSmall(): Dp = ui.compose.spacer.getMarginXSmall()
