package ui.compose.spacer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** The large spacer called on a column's scope (`this@Column.spacerLarge()`): a vertical gap. */
@Composable
fun ColumnScope.spacerLarge() = SpacerLarge()
