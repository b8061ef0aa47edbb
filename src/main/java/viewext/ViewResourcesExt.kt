package viewext

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.extension.setHeight as setViewHeight
import app.ui.extension.showIf as showViewIf
import app.ui.extension.setVisible as setViewVisible

/** Resource and visibility helpers on a view, resolved through the view's context. */

/** A colour resource as a colour int (callers pass colour resources). */
fun View.getInt(id: Int): Int = ContextCompat.getColor(context, id)

/** A dimension resource in pixels. */
fun View.getFloat(id: Int): Float = resources.getDimension(id)

fun View.getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

fun View.getString(id: Int): String = context.getString(id)

fun View.getFormattedString(id: Int, vararg args: Any): String = context.getString(id, *args)

fun View.showIf(condition: Boolean?) = showViewIf(condition)

fun View.setVisible(visible: Boolean) = setViewVisible(visible)

fun View.setHeight(newHeight: Int) = setViewHeight(newHeight)
