/*
 * Forwards the spinner's collapse and expand events to the wrapped DropDownWithHint and ignores
 * the spinner argument.
 */
package com.ixlelia.lhgroupapp.ui.spinner

import android.widget.Spinner
import expandable.ExpandableListener

internal class DropDownExpandListener(private val hint: DropDownWithHint) : ExpandableListener {

    override fun onCollapse(spinner: Spinner) {
        DropDownWithHint.onCollapse(hint)
    }

    override fun onExpand(spinner: Spinner) {
        DropDownWithHint.onExpand(hint)
    }
}
