package app.ui.extensions

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import app.ui.resources.getColorFromAttr

/** The colour the view's theme gives the attribute (see app.ui.resources.getColorFromAttr). */
@ColorInt
fun View.colorFromAttr(@AttrRes attr: Int): Int = getColorFromAttr(attr)

/**
 * The plural text for [quantity], with the quantity also passed as the format argument, so a
 * "%d flights" text reads "3 flights".
 */
fun Context.quantityString(@PluralsRes id: Int, quantity: Int): String =
    resources.getQuantityString(id, quantity, quantity)

/** A dimension of the fragment's resources, in pixels. */
fun Fragment.fragmentDimension(@DimenRes id: Int): Float = resources.getDimension(id)
