package decorations

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/** The drawable (or colour) the theme attribute [attr] names in this view's context; null when unset. */
fun View.resolveDrawable(@AttrRes attr: Int): Drawable? {
    val value = TypedValue()
    if (!context.theme.resolveAttribute(attr, value, true)) return null
    return if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
        ColorDrawable(value.data)
    } else {
        ContextCompat.getDrawable(context, value.resourceId)
    }
}
