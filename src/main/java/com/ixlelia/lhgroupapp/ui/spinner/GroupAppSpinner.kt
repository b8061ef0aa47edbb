/*
 * A spinner that tracks whether its dropdown is open and reports each change to an optional
 * ExpandableListener.
 */
package com.ixlelia.lhgroupapp.ui.spinner

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import expandable.ExpandableListener

open class GroupAppSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {

    private var expanded = false

    open var onExpandableListener: ExpandableListener? = null

    fun isExpanded(): Boolean {
        return expanded
    }

    fun collapse() {
        expanded = false
        onExpandableListener?.onCollapse(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (isExpanded() && hasFocus) {
            // Regaining window focus while expanded is treated as the dropdown closing
            collapse()
        }
    }

    override fun performClick(): Boolean {
        // The spinner is marked expanded and the listener notified before the base click opens the
        // popup; the flag is cleared only through collapse.
        expanded = true
        onExpandableListener?.onExpand(this)
        return super.performClick()
    }
}
