/*
 * A spinner whose arrow follows the dropdown state. A default DropDownExpandListener calls the
 * companion hooks, which rotate the arrow to 180 degrees on expand and back to 0 on collapse over
 * 200 ms.
 */
package com.ixlelia.lhgroupapp.ui.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import app.res.ColorRes
import expandable.ExpandableListener

class DropDownWithHint(context: Context, attrs: AttributeSet?) : GroupAppSpinner(context, attrs) {

    private val arrowId = ColorRes.dropDownArrow
    private val defaultListener = DropDownExpandListener(this)

    override var onExpandableListener: ExpandableListener? = defaultListener

    private fun rotateArrowDown() {
        animateArrow(value = 0f)
    }

    private fun rotateArrowUp() {
        animateArrow(value = 180f)
    }

    private fun animateArrow(value: Float) {
        // The arrow is looked up inside the currently selected item view on every call rather than
        // cached.
        ViewCompat.animate(selectedView.findViewById<View>(arrowId))
            .rotation(value)
            .setDuration(200L)
            .start()
    }

    fun setDistinctSelection(position: Int) {
        // Skips the current position and anything outside 0 until count; e.g. with 3 items and 1
        // selected, only 0 or 2 trigger setSelection.
        if (position != selectedItemPosition && position > -1 && position < count) {
            setSelection(position)
        }
    }
    companion object {
        fun onCollapse(hint: DropDownWithHint) {
            hint.rotateArrowDown()
        }

        fun onExpand(hint: DropDownWithHint) {
            hint.rotateArrowUp()
        }
    }
}
