/*
 * Maps the app's flavor string to the divider styling used on the rotations card. Each flavor is a
 * singleton subclass that carries dividerDashed and dividerMarginHorizontal. get is composable
 * because it reads GroupAppTheme.flavor to choose the matching object.
 */
package app.rotations.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

sealed class RotationsTheme(
    val dividerDashed: Boolean,
    val dividerMarginHorizontal: Dp
) {
    /**
     * Only SnTheme draws a dashed divider inset by 16.dp on each side. The other four themes draw
     * a solid divider with no inset.
     */
    object SnTheme : RotationsTheme(
        dividerMarginHorizontal = 16.dp,
        dividerDashed = true
    )

    object AzTheme : RotationsTheme(
        dividerMarginHorizontal = 0.dp,
        dividerDashed = false
    )

    object LhTheme : RotationsTheme(
        dividerMarginHorizontal = 0.dp,
        dividerDashed = false
    )

    object OsTheme : RotationsTheme(
        dividerMarginHorizontal = 0.dp,
        dividerDashed = false
    )

    object LxTheme : RotationsTheme(
        dividerMarginHorizontal = 0.dp,
        dividerDashed = false
    )

    companion object {
        /**
         * The flavor is matched against exact string values. Any other value throws
         * UnsupportedFlavorException instead of falling back to a default, so adding a flavor
         * needs both a new object and a new branch here.
         */
        @Composable
        fun get(): RotationsTheme = when (GroupAppTheme.flavor) {
            "sn" -> SnTheme
            "az" -> AzTheme
            "lh" -> LhTheme
            "os" -> OsTheme
            "lx" -> LxTheme
            else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
        }
    }
}
