package app.ui.util

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colour lookups for views that take resolved colours (such as the pull-to-refresh spinner). */
object RecyclerDecorations {
    /** The colour [colorRes], resolved in [view]'s context and theme. */
    fun resolveColor(view: View, @ColorRes colorRes: Int): Int =
        ContextCompat.getColor(view.context, colorRes)
}
