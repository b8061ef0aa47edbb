/*
 * Picks the Miles & More copy-text colour per app flavour: value() maps GroupAppTheme.flavor to
 * one subclass, each passing its colour in, and throws UnsupportedFlavorException otherwise.
 */
package app.theme4

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import app.theme2.GroupAppTheme

internal open class MilesAndMoreTheme(val copyTextColor: Color) {

    companion object {
        @Composable
        fun value(): MilesAndMoreTheme = when (GroupAppTheme.flavor) {
            "sn" -> SnTheme()
            "os" -> OsTheme()
            "lx" -> LxTheme()
            "az" -> AzTheme()
            "lh" -> LhTheme()
            else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
        }
    }
}
