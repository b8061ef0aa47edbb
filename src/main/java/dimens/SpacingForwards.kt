package dimens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ui.compose.spacer.FillRemainingSpacer

// ui.compose.spacer's spacing under the package the flight detail card imports.

@Composable
@JvmName("marginDefaultValue")
fun getMarginDefault(): Dp = ui.compose.spacer.getMarginDefault()

@Composable
fun spacerSmall() = ui.compose.spacer.spacerSmall()

/** Takes the rest of the row's width. */
@Composable
fun RowScope.fillRemainingSpacer() = FillRemainingSpacer()

/** The default spacer's size (ui.compose.spacer's SpacerDefault spaces by marginDefault). */
val SpacerDefault: Dp
    @Composable get() = ui.compose.spacer.marginDefault
