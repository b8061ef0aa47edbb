package ui.compose.spacer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/* The column spacers in the call form that passes the scope as the first argument. */

@Composable
fun spacerGridMarginSide(scope: ColumnScope) = with(scope) { SpacerGridMarginSide() }

@Composable
fun spacerLarge(scope: ColumnScope) = with(scope) { SpacerLarge() }
