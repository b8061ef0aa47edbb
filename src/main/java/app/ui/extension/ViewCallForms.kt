package app.ui.extension

import android.graphics.drawable.Drawable
import android.view.View

/** The view helpers of ViewExt in the call form some views use: the view passed as an argument. */

fun show(view: View) = view.show()

fun setInvisible(view: View) = view.setInvisible()

/**
 * [View.setBackgroundWithRipple] with the view as an argument: [defaultBackground] normally,
 * [clickableBackground] when pressed (its colour as the ripple when [applyMaskOnBackgroundClick]),
 * [disabledBackground] when disabled.
 */
fun setBackgroundWithRipple(
    view: View,
    defaultBackground: Drawable?,
    clickableBackground: Drawable?,
    disabledBackground: Drawable?,
    applyMaskOnBackgroundClick: Boolean,
) = view.setBackgroundWithRipple(defaultBackground, clickableBackground, disabledBackground, applyMaskOnBackgroundClick)
