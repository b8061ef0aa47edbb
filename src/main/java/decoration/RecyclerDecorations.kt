package decoration

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Backgrounds of list views and their rows, made from colour resources. */
object RecyclerDecorations {
    /** The colour [colorRes], resolved in [view]'s context, as a drawable. */
    fun create(view: View, @ColorRes colorRes: Int): Drawable =
        ColorDrawable(ContextCompat.getColor(view.context, colorRes))

    /** The same, for a row's background. */
    fun backgroundFor(view: View, @ColorRes colorRes: Int): Drawable = create(view, colorRes)
}
