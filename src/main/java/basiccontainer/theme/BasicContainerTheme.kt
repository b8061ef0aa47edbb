/*
 * Holds the four visual values a container needs and selects the flavor-specific subclass that
 * supplies them.
 */
package basiccontainer.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Subclasses only pass values to this constructor. The card uses backgroundColor for itself, and
 * textColor for its text, icon and image tint.
 */
open class BasicContainerTheme(
    val contentTextStyle: TextStyle,
    val captionTextStyle: TextStyle,
    val backgroundColor: Color,
    val textColor: Color
){
    /**
     * Any flavor code other than the five listed throws UnsupportedFlavorException.
     */
    companion object {
        // Picks the container theme that belongs to the current app flavor.
        @Composable
        fun valueFor(size: ContainerSize, coloured: Boolean): BasicContainerTheme =
            when(GroupAppTheme.getFlavor()) {
                "az" -> HeadlineContainerTheme(size, coloured)
                "lh" -> BodyContainerTheme(size, coloured)
                "lx" -> DisplayContainerTheme(size, coloured)
                "os" -> MediumTitleContainerTheme(size, coloured)
                "sn" -> LargeTitleContainerTheme(size, coloured)
                else -> throw UnsupportedFlavorException(GroupAppTheme.getFlavor())
            }
    }
}
