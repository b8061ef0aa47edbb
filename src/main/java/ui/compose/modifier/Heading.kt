package ui.compose.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

/**
 * Marks the element as a heading for accessibility services, which let users jump between
 * headings.
 */
fun Modifier.heading(): Modifier = semantics { heading() }
