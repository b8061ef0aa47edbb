/*
 * Sized theme family: its colours come from getter calls made each time a theme object is built,
 * and it uses 4 dp icon padding and a left icon. Subclasses choose the text style and icon size.
 */
package app.textlink.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.flight.theme.getError
import app.flight.theme.getSurfaceBright

abstract class SizedTextLinkTheme(
    textStyle: TextStyle,
    imageSize: Dp,
) : TextLinkTheme(
    style = textStyle,
    inactiveColor = getSurfaceBright(),
    sidePadding = 4.dp,
    textColor = getError(),
    iconColor = getError(),
    defaultIconSide = IconSide.LEFT,
    defaultImageSize = imageSize
)
