/*
 * Defines the shape and colors that TalleNex draws its clickable box with, as one fixed theme
 * object per app flavor. The companion's value getter reads GroupAppTheme.flavor and returns the
 * matching object, so callers get a theme without naming a flavor.
 */
package app.tallenex

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.flight.theme.FlightColors
import app.theme.AppColors
import app.theme3.errorContainerColor
import app.theme3.blackColor
import app.theme4.LhColors
import app.theme5.LightColors
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import app.theme2.GroupAppTheme

/**
 * shape outlines the box, backgroundColor fills it, and foregroundColor colors both the text and
 * the trailing icon.
 */
internal open class TalleNexTheme(
  val shape: Shape,
  val backgroundColor: Color,
  val foregroundColor: Color,
) {

  /**
   * An object's arguments, such as the AppColors calls, are evaluated once on its first access,
   * not on each recomposition.
   */
  object SnTalleNexTheme : TalleNexTheme(
    shape = RoundedCornerShape(5.dp),
    backgroundColor = AppColors.talleNexBackground(),
    foregroundColor = AppColors.talleNexForeground(),
  )

  object AzTalleNexTheme : TalleNexTheme(
    backgroundColor = FlightColors.secondaryContainer,
    foregroundColor = FlightColors.tertiary,
    shape = RoundedCornerShape(3.dp),
  )

  object OsTalleNexTheme : TalleNexTheme(
    shape = RoundedCornerShape(ZeroCornerSize),
    backgroundColor = LightColors.error,
    foregroundColor = LightColors.inverseSurfaceTone,
  )

  object LhTalleNexTheme : TalleNexTheme(
    backgroundColor = LhColors.talleNexBackground,
    foregroundColor = LhColors.talleNexForeground,
    shape = RoundedCornerShape(3.dp),
  )

  object LxTalleNexTheme : TalleNexTheme(
    shape = RoundedCornerShape(ZeroCornerSize),
    backgroundColor = blackColor,
    foregroundColor = errorContainerColor,
  )

  companion object {
    val value: TalleNexTheme
      @Composable
      get() {
        // Only these five flavor codes map to a theme; any other code throws
        // UnsupportedFlavorException.
        return when (GroupAppTheme.flavor) {
          "sn" -> SnTalleNexTheme
          "az" -> AzTalleNexTheme
          "os" -> OsTalleNexTheme
          "lx" -> LxTalleNexTheme
          "lh" -> LhTalleNexTheme
          else -> throw UnsupportedFlavorException(GroupAppTheme.flavor)
        }
      }
  }
}
