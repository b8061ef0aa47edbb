/*
 * Small View helpers for visibility, padding, margins, height, enlarged touch targets, ripple or
 * state-list backgrounds, and debounced clicks. Most of them change one value and keep the rest;
 * the layout helpers reassign layoutParams so the change is applied.
 */
package app.ui.extension

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import app.ui.drawable.createRippleDrawable
import app.ui.drawable.createStateListDrawable
import app.ui.resources.dimenPixelSize
import app.ui.resources.getColorFromAttr
import app.ui.resources.getColorOrNull

fun View.expandTouchArea(extraSpace: Int) {
    // The parent must be a View. The post defers the work until after layout, so the hit rect
    // reflects the real bounds. A parent holds only one TouchDelegate, so a later call for a
    // sibling replaces this one.
    val parentView = parent as View
    parentView.post {
        applyTouchDelegate(this, parentView, extraSpace)
    }
}
private fun applyTouchDelegate(view: View, parentView: View, extraSpace: Int) {
    // Grows the hit rect on all four sides; for example, 0,0,40,40 with 8 becomes -8,-8,48,48.
    val rect = Rect().apply {
        view.getHitRect(this)
        top -= extraSpace
        bottom += extraSpace
        left -= extraSpace
        right += extraSpace
    }
    parentView.touchDelegate = TouchDelegate(rect, view)
}
fun View.show() { visibility = View.VISIBLE }
fun View.hide() { visibility = View.GONE }
fun View.setInvisible() { visibility = View.INVISIBLE }
/**
 * A null flag counts as false here and in the next two helpers.
 */
fun View.setVisibleOrGone(visible: Boolean?) {
    val flag = if (visible == true) View.VISIBLE else View.GONE
    visibility = flag
}
fun View.setInvisibleOrGone(invisible: Boolean?) {
    val flag = if (invisible == true) View.INVISIBLE else View.GONE
    visibility = flag
}
fun View.setVisibleOrInvisible(visible: Boolean?) {
    val flag = if (visible == true) View.VISIBLE else View.INVISIBLE
    visibility = flag
}
fun View.setTopPadding(value: Int) = setPadding(paddingLeft, value, paddingRight, paddingBottom)
fun View.setLeftPadding(value: Int) = setPadding(value, paddingTop, paddingRight, paddingBottom)
fun View.setRightPadding(value: Int) = setPadding(paddingLeft, paddingTop, value, paddingBottom)
fun View.setBottomPadding(value: Int) = setPadding(paddingLeft, paddingTop, paddingRight, value)
fun View.setHeight(newHeight: Int) {
    // Does nothing if the view has no layout params yet.
    val layoutParams = layoutParams ?: return
    layoutParams.height = newHeight
    setLayoutParams(layoutParams)
}
fun View.setHorizontalMargins(sideMargin: Int) {
    // Throws if the params are not MarginLayoutParams. This sets absolute left and right margins,
    // while setHorizontalMargin below sets start and end, which follow layout direction.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(sideMargin, params.topMargin, sideMargin, params.bottomMargin)
    layoutParams = params
}
fun View.setHorizontalMargin(margin: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.marginStart = margin
    params.marginEnd = margin
    layoutParams = params
}
fun View.setSideMarginRes(@DimenRes sideMarginRes: Int) {
    setHorizontalMargins(dimenPixelSize(sideMarginRes))
}
fun View.setBackgroundWithRipple(
    normalBackground: Drawable?,
    pressedBackground: Drawable?,
    disableBackground: Drawable? = null,
    withRipple: Boolean = true
) {
    // With ripple, the pressed drawable only supplies the ripple colour, falling back to the
    // theme's colorControlHighlight. Without ripple, it becomes the pressed state instead.
    background = if (withRipple) {
        val rippleColor = (pressedBackground?.getColorOrNull() ?: getColorFromAttr(android.R.attr.colorControlHighlight))
        createRippleDrawable(
            rippleColor,
            createStateListDrawable(
                normalState = normalBackground,
                disabledState = disableBackground,
            ),
        )
    } else {
        createStateListDrawable(
            normalState = normalBackground,
            disabledState = disableBackground,
            pressedState = pressedBackground,
        )
    }
}
fun View.setDebouncedClickListener(debounceMillis: Long = 1000L, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            // Drops clicks that arrive within debounceMillis of the last completed action; for
            // example, with 1000 ms, a second tap 600 ms later is ignored. The time is recorded
            // after the action returns.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceMillis) return
            action()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}
