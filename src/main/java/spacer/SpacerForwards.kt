/*
 * Forwards each spacing value and spacer composable to ui.compose.spacer, so kit views that import
 * this package get the same scale; only HorizontalSpacerS builds its own Spacer, using the small
 * margin as its width.
 */
package spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** ui.compose.spacer's spacing scale under the package some kit views import. */

@Composable @JvmName("marginDefaultValue") fun getMarginDefault(): Dp = ui.compose.spacer.getMarginDefault()
@Composable @JvmName("marginLargeValue") fun getMarginLarge(): Dp = ui.compose.spacer.getMarginLarge()
@Composable @JvmName("marginMLargeValue") fun getMarginMLarge(): Dp = ui.compose.spacer.getMarginMLarge()
@Composable @JvmName("marginMediumValue") fun getMarginMedium(): Dp = ui.compose.spacer.getMarginMedium()
@Composable @JvmName("marginSmallValue") fun getMarginSmall(): Dp = ui.compose.spacer.getMarginSmall()
@Composable @JvmName("marginXLargeValue") fun getMarginXLarge(): Dp = ui.compose.spacer.getMarginXLarge()
@Composable @JvmName("marginXSmallValue") fun getMarginXSmall(): Dp = ui.compose.spacer.getMarginXSmall()

/**
 * These draw whatever ui.compose.spacer draws, so a change there reaches every screen that uses
 * this package.
 */
@Composable fun spacerDefault() = ui.compose.spacer.spacerDefault()
@Composable fun spacerLarge() = ui.compose.spacer.spacerLarge()
@Composable fun spacerGridMarginSide() = ui.compose.spacer.spacerGridMarginSide()

/** A small gap in either direction. */
@Composable fun SpacerS() = ui.compose.spacer.SpacerS()

/** A small horizontal gap (in a row). */
@Composable fun HorizontalSpacerS() = Spacer(modifier = Modifier.width(ui.compose.spacer.getMarginSmall()))
