package ui.compose.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

/**
 * Marks the element as a heading for accessibility services.
 */
fun Modifier.heading(): Modifier = semantics { heading() }
