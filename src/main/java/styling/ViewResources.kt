package styling

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat

/** The colour [id] in the view's theme. */
fun colorRes(view: View, id: Int): Int = ContextCompat.getColor(view.context, id)

/** The dimension [id] in whole pixels. */
fun dimenRes(view: View, id: Int): Int = view.resources.getDimensionPixelSize(id)

/** The drawable [id]; it must exist. */
fun drawableRes(view: View, id: Int): Drawable =
    checkNotNull(ContextCompat.getDrawable(view.context, id)) { "No drawable ${view.resources.getResourceName(id)}" }
