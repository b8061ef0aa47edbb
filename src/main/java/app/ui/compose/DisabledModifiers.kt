package app.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

// Shows the content when condition is true; otherwise makes it transparent and marks it invisible
fun Modifier.disabled(condition: Boolean): Modifier {
    // alpha 0 hides the content but it keeps its layout space.
    return alpha(if (condition) 1f else 0f).semantics {
        applyDisabledSemantics(condition)
    }
}

private fun SemanticsPropertyReceiver.applyDisabledSemantics(condition: Boolean) {
    // Invisible exactly when the content is transparent.
    with(InvisibleSemantics) { invisible = condition.not() }
}
