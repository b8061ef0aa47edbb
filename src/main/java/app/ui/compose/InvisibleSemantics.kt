package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Marker semantics property for invisible elements.
 */
object InvisibleSemantics {
    /**
     * Property to mark an element as invisible.
     */
    private val invisibleProperty =
        SemanticsPropertyKey<Boolean>(
            "invisible",
        )

    /**
     * Marks an element as invisible.
     */
    var SemanticsPropertyReceiver.invisible: Boolean by invisibleProperty
}
