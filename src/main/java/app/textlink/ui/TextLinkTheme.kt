/*
 * Holds the values a text link reads: text style, text, icon and disabled colours, icon padding,
 * default icon side and icon size. The companion's get picks a theme family from the global app
 * flavor, and the LinkSize picks the theme within that family.
 */
package app.textlink.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

open class TextLinkTheme(
    val style: TextStyle,
    val inactiveColor: Color,
    val sidePadding: Dp,
    val textColor: Color,
    val iconColor: Color,
    val defaultIconSide: IconSide,
    val defaultImageSize: Dp
) {
    companion object {
        @Composable
        fun get(size: LinkSize): TextLinkTheme {
            // Flavor codes are matched as exact strings, and any other value throws
            // UnsupportedFlavorException, so a new flavor needs a branch here before any TextLink
            // can render. Each call builds a new theme object; nothing is cached.
            return when (GroupAppTheme.flavor) {
                "lh" -> createFlatTheme(size)
                "os" -> createPlainTheme(size)
                "az" -> createSizedTheme(size)
                "lx" -> createRightIconTheme(size)
                "sn" -> createLeftIconTheme(size)
                else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
            }
        }
    }
}
