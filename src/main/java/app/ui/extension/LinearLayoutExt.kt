/*
 * Inserts a ComposeView into a LinearLayout at the given index with wrap-content width and height;
 * an index of -1 appends it.
 */
package app.ui.extension

import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView

fun LinearLayout.addComposeView(rootView: ComposeView, position: Int) {
    addView(
        rootView,
        position,
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
    )
}
