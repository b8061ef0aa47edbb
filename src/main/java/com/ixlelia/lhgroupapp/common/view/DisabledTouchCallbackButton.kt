/*
 * A button that still reports taps while it is disabled. On ACTION_UP while disabled, it calls the
 * registered callback. The event is then passed on to normal dispatch either way.
 */
package com.ixlelia.lhgroupapp.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.ixlelia.lhgroupapp.ui.view.button.ProButton

class DisabledTouchCallbackButton(context: Context, attrs: AttributeSet?) :
    ProButton(context, attrs) {

    private var disabledClickListener: (() -> Unit)? = null

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.dispatchTouchEvent(event)

        // Only the release of a touch counts, so each tap calls the callback at most once.
        if (event.actionMasked == MotionEvent.ACTION_UP && !isEnabled) {
            disabledClickListener?.invoke()
        }

        return super.dispatchTouchEvent(event)
    }

    /**
     * Only one callback is kept, and setting a new one replaces the earlier one.
     */
    fun setDisabledClickListener(listener: () -> Unit) {
        disabledClickListener = listener
    }
}
