/*
 * Holds the three text styles a diagram draws with, and chooses in a composable the singleton
 * theme matching the running app's flavor code. An unknown code throws UnsupportedFlavorException.
 */
package app.diagram

import androidx.compose.runtime.Composable
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import app.theme2.GroupAppTheme
import androidx.compose.ui.text.TextStyle

open class DiagramTheme(
    val currentValueTextStyle: TextStyle,
    val maxValueTextStyle: TextStyle,
    val valueTypeTextStyle: TextStyle
) {
    companion object {

        // Picks the diagram theme matching the flavor code of the running app.
        @Composable
        fun value(): DiagramTheme {
            // Evaluated on each call, so the result follows GroupAppTheme.flavor at composition
            // time.
            return when (GroupAppTheme.flavor) {
                "os" -> OsDiagramTheme
                "lh" -> LhDiagramTheme
                "sn" -> SnDiagramTheme
                "az" -> AzDiagramTheme
                "lx" -> LxDiagramTheme
                else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
            }
        }
    }
}
