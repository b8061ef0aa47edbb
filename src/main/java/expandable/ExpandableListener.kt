package expandable

import android.widget.Spinner

/**
 * Told when a spinner opens its dropdown (onExpand) and when it closes it again (onCollapse).
 */
interface ExpandableListener {
    fun onExpand(spinner: Spinner)

    fun onCollapse(spinner: Spinner)
}
