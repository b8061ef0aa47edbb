package decorations

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.extension.withOpacity

/** Colour helpers for decorations drawn over a fragment's content. */
object RecyclerDecorations {
    /** The colour [colorRes], resolved in [fragment]'s context, with [opacity] (0..1) as its alpha. */
    fun withOpacity(fragment: Fragment, @ColorRes colorRes: Int, opacity: Float): Int =
        ContextCompat.getColor(fragment.requireContext(), colorRes).withOpacity(opacity)

    /** The dimension [dimenRes] in whole pixels, resolved in [context]. */
    fun dimensionPx(context: Context, @DimenRes dimenRes: Int): Int =
        context.resources.getDimensionPixelSize(dimenRes)
}
