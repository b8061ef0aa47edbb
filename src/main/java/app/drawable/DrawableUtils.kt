package app.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** Drawable lookups for code that holds only a context (spans, plain views). */
object DrawableUtils {
    /** The drawable [resId] in [context]'s theme (vector drawables included); null when it cannot be loaded. */
    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? =
        AppCompatResources.getDrawable(context, resId)
}
