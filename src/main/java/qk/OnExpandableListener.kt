package qk

import com.ixlelia.lhgroupapp.common.ui.spinner.GroupAppSpinner

/**
 * Told when a GroupAppSpinner opens its dropdown (onExpand) and when it closes it again
 * (onCollapse).
 */
interface OnExpandableListener {
    fun onExpand(spinner: GroupAppSpinner)

    fun onCollapse(spinner: GroupAppSpinner)
}
