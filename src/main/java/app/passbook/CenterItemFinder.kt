package app.passbook

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.ui.extension.getFirstCompletelyVisiblePosition
import app.ui.extension.getLastCompletelyVisiblePosition

/**
 * detects the item at the vertical center of the recycler view
 */
class CenterItemFinder {
    private val visibleBounds = Rect()
    private val itemBounds = Rect()

    fun findCenterItemPosition(recyclerView: RecyclerView): Int {
        recyclerView.getGlobalVisibleRect(visibleBounds)
        visibleBounds.let { // narrow the bounds to a thin strip at the vertical center
            // For example, a top of 100 and a height of 800 give centerY 500 and a strip from 499
            // to 501.
            val centerY = it.top + it.height() / 2
            it.top = centerY - 1
            it.bottom = centerY + 1
        }

        val firstCompletelyVisibleItemPosition = recyclerView.getFirstCompletelyVisiblePosition()
        val lastCompletelyVisibleItemPosition = recyclerView.getLastCompletelyVisiblePosition()
        if (firstCompletelyVisibleItemPosition == lastCompletelyVisibleItemPosition) {
            // when only one item is completely visible, it is returned immediately
            return firstCompletelyVisibleItemPosition
        }

        // A null layout manager or null lookup empties itemBounds, so the intersection below fails
        // and the next position is returned.
        recyclerView.layoutManager?.findViewByPosition(firstCompletelyVisibleItemPosition)?.let {
            it.getGlobalVisibleRect(itemBounds)
        } ?: itemBounds.setEmpty()

        // Rect.intersect overwrites visibleBounds when it succeeds. That is harmless because the
        // bounds are re-read at the start of every call.
        return if (visibleBounds.intersect(itemBounds)) { // the first item covers the center
            firstCompletelyVisibleItemPosition
        } else { // the center lies past the first item
            firstCompletelyVisibleItemPosition + 1
        }
    }
}
