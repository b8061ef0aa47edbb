/*
 * Adds an arrow to the spinner's selected view that turns as the dropdown opens and closes.
 * GroupAppSpinner calls the expand and collapse hooks, and the default listener maps them to a 200
 * ms rotation to 180 or 0 degrees. setDistinctSelection only selects positions that are in range
 * and differ from the current one.
 */
package com.ixlelia.lhgroupapp.common.ui.spinner

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import pf.ViewIds
import qk.OnExpandableListener

class DropDownWithHint(context: Context, attrs: AttributeSet?) : GroupAppSpinner(context, attrs) {

    private val arrowId = ViewIds.ARROW

    private fun resetArrowRotation() {
        animateArrowRotation(0f)
    }

    private fun flipArrowRotation() {
        animateArrowRotation(180f)
    }

    private fun animateArrowRotation(to: Float) {
        // The arrow is looked up in the current selected view on each call, so it turns whichever
        // row is shown at that moment.
        ViewCompat.animate(selectedView.findViewById(arrowId))
            .rotation(to)
            .setDuration(200)
            .start()
    }

    // turns the arrow back on collapse and flips it on expand
    private val defaultListener = object : OnExpandableListener {
        override fun onCollapse(spinner: GroupAppSpinner) {
            resetArrowRotation()
        }

        override fun onExpand(spinner: GroupAppSpinner) {
            flipArrowRotation()
        }
    }

    /**
     * defaultListener is declared above this property, so it is already set up when this
     * initializer reads it.
     */
    override var onExpandableListener: OnExpandableListener? = defaultListener

    fun setDistinctSelection(position: Int) {
        // Out-of-range positions are ignored, such as -1 or count. So is the position already
        // selected.
        if (position != selectedItemPosition && position > -1 && position < count) {
            setSelection(position)
        }
    }
}
