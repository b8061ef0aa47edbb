/*
 * Sets a view's four margins, each defaulting to its current value so callers can pass only the
 * sides they want to change.
 */
package app.ui.util

import android.view.View
import android.view.ViewGroup

fun View.setMargins(
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
    left: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    right: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
) {
    // Views whose layout params lack margins throw here. The defaults read 0 in that case but are
    // never applied.
    if (layoutParams !is ViewGroup.MarginLayoutParams)
        throw RuntimeException("Parent is not a view group supporting ViewGroup.MarginLayoutParams")

    // Assigning layoutParams again, rather than only changing its fields, makes the view request a
    // new layout.
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = top
        bottomMargin = bottom
        leftMargin = left
        rightMargin = right
    }
}
