/*
 * Picks the dialog's success and error icon tints from the app's current flavor, mapping each of
 * four flavor codes to its own theme subclass.
 */
package app.brivolia

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

sealed class BrivoLiaDialogTheme(
    val iconSuccessTint: Color,
    val iconErrorTint: Color,
) {
    companion object {
        /**
         * Any other flavor code throws UnsupportedFlavorException.
         */
        @Composable
        fun value(): BrivoLiaDialogTheme = when (GroupAppTheme.flavor) {
            "sn" -> SnFlavorTheme()
            "os" -> OsFlavorTheme()
            "lx" -> LxFlavorTheme()
            "lh" -> LhFlavorTheme()
            else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
        }
    }
}
