/*
 * Holds the style values that the profile completion card reads, and picks the subclass for the
 * current app flavor. Each flavor subclass passes fixed values to the constructor, and
 * uppercaseHeader stays false unless a subclass sets it.
 */
package ui.compose.profilecompletion

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

open class ProfileCompletionTheme(
    val titleTextStyle: TextStyle,
    val descriptionTextStyle: TextStyle,
    val backgroundColor: Color,
    val progressColor: Color,
    val progressBarHeight: Dp,
    val shape: RoundedCornerShape,
    val uppercaseHeader: Boolean = false,
) {
    companion object {

        /**
         * Returns theme colors/shapes
         * depending on the flavor.
         */
        @Composable
        fun value(): ProfileCompletionTheme {
            // Matches the flavor string exactly and builds a new theme object on each call; any
            // other flavor throws UnsupportedFlavorException.
            return when (GroupAppTheme.flavor) {
                "lh" -> LhProfileCompletionTheme()
                "lx" -> LxProfileCompletionTheme()
                "sn" -> SnProfileCompletionTheme()
                "az" -> AzProfileCompletionTheme()
                "os" -> OsProfileCompletionTheme()
                else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
            }
        }
    }
}
