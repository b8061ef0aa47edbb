/*
 * Defines the three values a toggle theme carries and selects the instance that matches the build
 * flavor. Because the class is sealed, every subclass must be declared in this module and package.
 */
package ui.togglesection

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

sealed class ToggleSectionTheme(
    val titleStyle: TextStyle,
    val hintStyle: TextStyle,
    val switchTrackColor: Color,
) {

    companion object {

        /**
         * Readable only during composition; any flavor outside the five codes throws
         * UnsupportedFlavorException instead of falling back.
         */
        @get:Composable
        val value: ToggleSectionTheme
            get() = when (GroupAppTheme.flavor) {
                "az" -> AzToggleTheme
                "lh" -> LhToggleTheme
                "lx" -> LxToggleTheme
                "os" -> OsToggleTheme
                "sn" -> SnToggleTheme
                else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
            }
    }
}
