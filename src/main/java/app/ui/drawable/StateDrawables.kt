package app.ui.drawable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt

/**
 * A ripple in the given colour drawn over the content; the content's bounds limit the ripple.
 */
fun createRippleDrawable(@ColorInt rippleColor: Int, content: Drawable?): RippleDrawable =
    RippleDrawable(ColorStateList.valueOf(rippleColor), content, null)

/**
 * Shows pressedState while pressed, disabledState while disabled and normalState otherwise; a
 * null state drawable leaves that state out.
 */
fun createStateListDrawable(
    normalState: Drawable?,
    disabledState: Drawable? = null,
    pressedState: Drawable? = null,
): StateListDrawable = StateListDrawable().apply {
    pressedState?.let { addState(intArrayOf(android.R.attr.state_pressed), it) }
    disabledState?.let { addState(intArrayOf(-android.R.attr.state_enabled), it) }
    normalState?.let { addState(intArrayOf(), it) }
}
