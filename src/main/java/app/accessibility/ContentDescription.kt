/*
 * Adds Compose accessibility semantics (a description and a role) to a modifier, and swaps one
 * resource string for another inside a text when a context is available.
 */
package app.accessibility

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.res.ResourceIds

fun Modifier.contentDescription(
    contentDescription: String,
    role: Role,
    mergeDescendants: Boolean = false
): Modifier {
    // then keeps every earlier modifier in the chain and appends the semantics after them.
    return this.then(
        Modifier.semantics(mergeDescendants) {
            applySemantics(contentDescription, role)
        }
    )
}

private fun SemanticsPropertyReceiver.applySemantics(description: String, role: Role) {
    this.contentDescription = description
    this.role = role
}

// Replaces every occurrence of one string resource's text with another's
fun Context?.localize(string: String): String {
    // A null context returns the input unchanged, since no resources can be read without one.
    if (this != null) {
        val oldText = getString(ResourceIds.localizeOriginalText)
        val newText = getString(ResourceIds.localizeReplacementText)

        return string.replace(oldText, newText)
    }
    return string
}
