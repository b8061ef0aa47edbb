/*
 * Scroll-position queries and layout-manager state saving for RecyclerViews. The position getters
 * return -1 unless the layout manager is a LinearLayoutManager.
 */
package app.ui.extension

import android.os.Bundle
import android.os.Parcelable
import androidext.getParcelableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isAtTop() = !canScrollVertically(-1)
val RecyclerView.firstCompletelyVisiblePosition: Int
    get() = (layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1
val RecyclerView.lastCompletelyVisiblePosition: Int
    get() = (layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition() ?: -1
/**
 * Does nothing when there is no layout manager or no bundle. restoreLayoutState must use the same
 * key to read the state back.
 */
fun RecyclerView.saveLayoutState(key: String, outState: Bundle?) =
    layoutManager?.onSaveInstanceState()?.let { state ->
        outState?.putParcelable(key, state)
    }
fun RecyclerView.restoreLayoutState(key: String, savedInstanceState: Bundle?) {
    val parcelable =
        savedInstanceState?.getParcelableCompat(key, Parcelable::class.java)
    layoutManager?.onRestoreInstanceState(parcelable)
}
