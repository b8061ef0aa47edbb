/*
 * Picks the text style for medium badges from the app flavor. Each nested object wraps one theme
 * text style, and forCurrentFlavor maps the flavor string from GroupAppTheme to one of them;
 * BadgeSize.M reads it on every composition.
 */
package app.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.flight.theme.bodyMedium
import app.theme2.GroupAppTheme
import app.theme4.getBadgeTextStyle
import app.theme5.Typography.titleSmall
import app.theme6.getLabelStyle
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

open class BadgeMTheme(val textStyle: TextStyle) {

  object BodyMediumTheme : BadgeMTheme(
    bodyMedium
  )

  object BadgeTextTheme : BadgeMTheme(getBadgeTextStyle())

  object DisplaySmallTheme : BadgeMTheme(app.theme3.getDisplaySmall())

  object TitleSmallTheme : BadgeMTheme(titleSmall)

  object LabelTheme : BadgeMTheme(getLabelStyle())

  companion object {
    @Composable
    fun forCurrentFlavor(): BadgeMTheme {
      val flavor = GroupAppTheme.getFlavor()
      // A flavor missing from this list throws UnsupportedFlavorException, so any M badge fails to
      // render for it.
      return when (flavor) {
        "lh" -> BadgeTextTheme
        "az" -> BodyMediumTheme
        "lx" -> DisplaySmallTheme
        "os" -> TitleSmallTheme
        "sn" -> LabelTheme
        else -> throw UnsupportedFlavorException(GroupAppTheme.getFlavor())
      }
    }
  }
}
