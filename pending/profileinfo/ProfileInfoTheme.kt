/*
 * Holds the colours, text styles, elevation resource and colouring flag used to draw the profile
 * info area. Its companion picks which concrete theme applies for the current
 * GroupAppTheme.flavor.
 */
package profileinfo

import androidx.compose.runtime.Composable
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import androidx.compose.ui.text.TextStyle

open class ProfileInfoTheme(
    val avatarColor: Long,
    val circleTextStyle: TextStyle,
    val circleTextColor: Long,
    val nameLastNameTextColor: Long,
    val profileInfoBackgroundColor: Long,
    val nameTextStyle: TextStyle,
    val emailTextStyle: TextStyle,
    val milesOverViewBackgroundTop: Long,
    val milesOverViewBackGroundBottom: Long,
    val elevationResId: Int,
    val isColoured: Boolean = false
) {

    companion object {
        @Suppress("NewApi")
        @Composable
        fun value() = when (GroupAppTheme.flavor) {
            "az" -> LightPalette()
            "lx" -> HighContrastPalette()
            "os" -> HighContrastDarkPalette()
            "lh" -> DarkPalette()
            "sn" -> SnProfileInfoTheme()
            else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
        }
    }
}
