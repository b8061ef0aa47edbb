/*
 * Shows a checkbox whose look comes only from its background drawable rather than the standard
 * button image, swapping that background between a normal and an error drawable whenever setError
 * changes the flag.
 */
package com.ixlelia.lhgroupapp.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import checkboxresources.CheckboxDrawables
import designresources.Drawables

class CustomCheckbox(context: Context, attrs: AttributeSet) : AppCompatCheckBox(context, attrs) {

    private val uncheckedDrawable = ContextCompat.getDrawable(context, CheckboxDrawables.checkboxBackground)
    private val checkedDrawable = ContextCompat.getDrawable(context, Drawables.checkboxErrorBackground)

    private var error = false

    // The background reflects the error state, not the checked state
    private fun updateDrawable() {
        if (error) {
            checkedDrawable?.let { ViewCompat.setBackground(this, it) }
        } else {
            uncheckedDrawable?.let { ViewCompat.setBackground(this, it) }
        }
    }

    /**
     * Runs after the drawable fields above are set, since Kotlin runs property initializers and
     * init blocks in declaration order.
     */
    init {
        initialize()
    }

    private fun initialize() {
        // Removing the button image leaves the background as the only visual.
        buttonDrawable = null
        updateDrawable()
    }

    fun setError(error: Boolean) {
        this.error = error
        updateDrawable()
    }
}
