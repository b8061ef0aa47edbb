/*
 * Hides the collapsing toolbar's overflow button as the app bar scrolls up. It also refreshes the
 * activity's options menu when the menu items change. bindOverflow registers an offset listener,
 * and each offset change recomputes the button's visibility.
 */
package app.toolbar

import android.app.Activity
import android.content.Context
import app.ui.databinding.ToolbarCollapsingBinding
import app.ui.extension.setVisibleOrGone
import com.google.android.material.appbar.AppBarLayout
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout

class OverflowButtonScrollBinder {

    private fun overflowListener(includeToolbar: ToolbarCollapsingBinding) = AppBarLayout.OnOffsetChangedListener { layout: AppBarLayout, verticalOffset: Int ->
        updateOverflowVisibility(includeToolbar, layout, verticalOffset)
    }

    private fun updateOverflowVisibility(
        includeToolbar: ToolbarCollapsingBinding,
        layout: AppBarLayout,
        verticalOffset: Int
    ) {
        // The overflow button stays visible while the remaining scroll range is taller than the toolbar
        val total = verticalOffset + layout.totalScrollRange
        // The offset runs from 0 down to -totalScrollRange. With a range of 300 and a toolbar
        // height of 56, an offset of -200 gives 100 and the button stays visible, while -260 gives
        // 40 and the button is gone.
        includeToolbar.menuButton.setVisibleOrGone(total > includeToolbar.toolbar.height)
    }

    fun bindOverflow(includeToolbar: ToolbarCollapsingBinding, appBarLayout: NonDraggableAppBarLayout) {
        appBarLayout.addOnOffsetChangedListener(overflowListener(includeToolbar))
    }

    /**
     * Only an Activity context is invalidated; any other context does nothing.
     */
    fun onOverflowMenuItemsChanged(toolbar: ToolbarCollapsingBinding, context: Context) {
        (context as? Activity)?.invalidateOptionsMenu()
    }
}
