/*
 * Holds a page background color and picks one theme instance per app flavor.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

open class PageTheme(
    val backgroundColor: Color,
) {
    companion object {
        /**
         * Maps the flavor string to its singleton theme; for example, "sn" gives SnPageTheme. Any
         * other string throws UnsupportedFlavorException.
         */
        @Composable
        fun getValue(): PageTheme =
            when (GroupAppTheme.getFlavor()) {
                "az" -> AzPageTheme
                "lh" -> PrimaryRoute
                "lx" -> SecondaryRoute
                "os" -> FallbackStatusTheme
                "sn" -> SnPageTheme
                else -> throw UnsupportedFlavorException(GroupAppTheme.getFlavor())
            }
    }
}
