package ui.compose.modifier

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** A row of a list: it spans the list's width. */
fun Modifier.listItem(): Modifier = fillMaxWidth()
