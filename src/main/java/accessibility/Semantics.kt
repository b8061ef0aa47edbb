package accessibility

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/** Marks the element as a heading; with [mergeDescendants] its children are read as one node. */
fun Modifier.titleSemantics(mergeDescendants: Boolean = false): Modifier =
    semantics(mergeDescendants = mergeDescendants) { heading() }

/** Gives the element [description] as its content description and [role] as its role. */
fun Modifier.withContentDescription(description: String, role: Role): Modifier =
    semantics {
        contentDescription = description
        this.role = role
    }
