package app.toolbar

import android.app.Activity
import android.content.Context
import app.ui.databinding.ToolbarCollapsingBinding

/**
 * Refreshes the overflow menu of a screen with a collapsing toolbar once its items changed.
 */
class OverflowButtonScrollBinder {

    fun onOverflowMenuItemsChanged(toolbar: ToolbarCollapsingBinding, context: Context) {
        (context as? Activity)?.invalidateOptionsMenu()
    }
}
