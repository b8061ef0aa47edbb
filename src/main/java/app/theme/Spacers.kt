package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The shared spacers and margins of ui.compose.spacer, under the theme package some screens import. */
@Composable
fun spacerDefault() = ui.compose.spacer.spacerDefault()

@Composable
fun spacerLarge() = ui.compose.spacer.spacerLarge()

@Composable
fun spacerSmall() = ui.compose.spacer.spacerSmall()

@Composable
fun getMarginSmall(): Dp = ui.compose.spacer.getMarginSmall()
