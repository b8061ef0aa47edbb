/*
 * Plain theme family with surface-tone colours, 4 dp icon padding and a 24 dp left icon;
 * subclasses choose only the text style.
 */
package app.textlink.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme5.inverseSurfaceTone
import app.theme5.surfaceMid

abstract class PlainTextLinkTheme(
    textStyle: TextStyle
) : TextLinkTheme(
    style = textStyle,
    inactiveColor = surfaceMid,
    sidePadding = 4.dp,
    textColor = inverseSurfaceTone,
    iconColor = inverseSurfaceTone,
    defaultIconSide = IconSide.LEFT,
    defaultImageSize = 24.dp
)
