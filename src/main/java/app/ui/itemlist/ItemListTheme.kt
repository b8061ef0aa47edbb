/*
 * Holds the check-mark icon tint for each flavor. value, read during composition, picks the
 * singleton matching GroupAppTheme.flavor and throws for any flavor outside lh, lx, sn, az and os.
 */
package app.ui.itemlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme2.GroupAppTheme
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

open class ItemListTheme(val iconTint: Color) {
  companion object {
    val value: ItemListTheme
      @Composable
      get() =
        when (GroupAppTheme.flavor) {
          "lh" -> LhTheme
          "lx" -> LxTheme
          "sn" -> SnTheme
          "az" -> AzTheme
          "os" -> OsTheme
          else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
        }
  }
}
