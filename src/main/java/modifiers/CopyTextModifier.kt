package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

// guess: a copyable text is announced as a button (its click copies the value)
fun Modifier.copyTextModifier(): Modifier = semantics { role = Role.Button }
