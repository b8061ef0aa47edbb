package com.ixlelia.lhgroupapp.common.ui.spinner

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import qk.OnExpandableListener

/**
 * Keeps track of whether its dropdown is open and reports each change to an OnExpandableListener.
 * performClick marks it expanded and calls onExpand. collapse clears the flag and calls
 * onCollapse.
 */
open class GroupAppSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {

    private var expanded: Boolean = false

    val isExpanded
        get() = expanded

    private var expandableListener: OnExpandableListener? = null

    fun collapse() {
        expanded = false
        onExpandableListener?.onCollapse(this)
    }

    /**
     * Declared open so subclasses can supply their own default listener.
     */
    open var onExpandableListener
        get() = expandableListener
        set(value) { expandableListener = value }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // collapse once the window regains focus while the spinner is expanded
        if (isExpanded && hasFocus) {
            collapse()
        }
    }

    override fun performClick(): Boolean {
        // The flag is set before the listener and super.performClick run, so isExpanded already
        // reads true inside onExpand.
        expanded = true
        onExpandableListener?.onExpand(this)
        return super.performClick()
    }
}
