package app.ui.resources

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

@ColorInt
fun View.getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

fun Context.dimen(@DimenRes id: Int): Float = resources.getDimension(id)

fun Fragment.dimen(@DimenRes id: Int): Float = requireContext().dimen(id)

fun Fragment.drawable(@DrawableRes id: Int): Drawable? = requireContext().getDrawableCompat(id)

fun Context.dimenPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun Context.dimenPixelOffset(@DimenRes id: Int): Int = resources.getDimensionPixelOffset(id)

fun View.dimenPixelSize(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/**
 * The colour of a plain colour drawable; null for any other kind of drawable.
 */
@ColorInt
fun Drawable.getColorOrNull(): Int? = (this as? ColorDrawable)?.color

/**
 * The colour the view's theme gives the attribute, whether the theme holds it as a colour value or
 * as a reference to a colour resource.
 */
@ColorInt
fun View.getColorFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
}
