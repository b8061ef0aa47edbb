package spacing

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** ui.compose.spacer's spacing scale under the package the toolbar's sync popup imports. */

@Composable @JvmName("marginSmallValue") fun getMarginSmall(): Dp = ui.compose.spacer.getMarginSmall()
@Composable fun spacerDefault() = ui.compose.spacer.spacerDefault()
@Composable @JvmName("marginLargeValue") fun getMarginLarge(): Dp = ui.compose.spacer.getMarginLarge()
@Composable @JvmName("marginXXSmallValue") fun getMarginXXSmall(): Dp = ui.compose.spacer.getMarginXXSmall()
