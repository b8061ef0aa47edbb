package ui.compose.spacer

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** The margin around a card in a list. */
@Composable
@JvmName("cardMarginValue")
fun getCardMargin(): Dp = marginDefault
