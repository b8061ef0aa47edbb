package strings

import android.view.View
import androidx.annotation.StringRes

/** Resource lookups for kit views, resolved with the view's context. */
object RecyclerDecorations {
    fun resolveText(view: View, @StringRes textRes: Int): String = view.context.getString(textRes)
}
