package accessibility

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/** Describes the element to accessibility services by [description] and [role], merging its children when [mergeDescendants]. */
fun Modifier.accessibilityInfo(description: String, role: Role, mergeDescendants: Boolean): Modifier =
    semantics(mergeDescendants = mergeDescendants) {
        contentDescription = description
        this.role = role
    }
