/*
 * Adds a way to change a SwitchCompat's checked state without firing its listener, by detaching
 * and reattaching a stored copy of it.
 */
package com.wellenix.cameracontroller.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

class SilentSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : SwitchCompat(context, attrs) {

    /**
     * Kept because CompoundButton offers no getter for its listener, and the quiet path must
     * reattach it.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    // Without notification the listener is detached while the state changes.
    fun setCheckedWithNotify(checked: Boolean, alsoNotify: Boolean) {
        if (!alsoNotify) {
            super.setOnCheckedChangeListener(null)
            super.setChecked(checked)
            super.setOnCheckedChangeListener(checkedChangeListener)
        } else {
            super.setChecked(checked)
        }
    }

    /**
     * Records every listener, null included, so the reattached one is always the latest.
     */
    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }

    fun setQuietCheck(checked: Boolean) {
        setCheckedWithNotify(checked, alsoNotify = false)
    }
}
