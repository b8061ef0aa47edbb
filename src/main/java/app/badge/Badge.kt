/*
 * Draws a badge as a Surface, shaped and padded by the given BadgeSize and filled with the given
 * color, holding a centered row with an optional icon before optional text. Because BadgeSize
 * supplies shape, padding and text style together, one size value keeps all three consistent.
 */
package app.badge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
fun Badge(
  modifier: Modifier = Modifier,
  type: BadgeSize,
  color: Color,
  textColor: Color,
  text: String?,
  icon: IconUIModel? = null
) {
  Surface(
    modifier = modifier,
    shape = type.getShape(),
    color = color
  ) {
    Row(
      modifier = Modifier
        .padding(type.getPaddings()),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // When both icon and text are null, the row stays empty and only the padded surface is
      // drawn.
      if (icon != null) {
        val iconRes = icon.icon
        Icon(
          painter = painterResource(id = iconRes),
          contentDescription = icon.contentDescription,
          tint = icon.iconTint
        )
      }
      if (text != null) {
        Text(
          text = text,
          color = textColor,
          style = type.getTextStyle()
        )
      }
    }
  }
}
