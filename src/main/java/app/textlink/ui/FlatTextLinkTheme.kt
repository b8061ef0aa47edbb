/*
 * Flat theme family with shared link colours, 4 dp icon padding and a left icon; each subclass
 * picks only the text style and icon size.
 */
package app.textlink.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme4.linkInactiveColor
import app.theme4.linkTextColor

abstract class FlatTextLinkTheme(
    textStyle: TextStyle,
    imageSize: Dp,
) : TextLinkTheme(
    style = textStyle,
    inactiveColor = linkInactiveColor,
    sidePadding = 4.dp,
    textColor = linkTextColor,
    iconColor = linkTextColor,
    defaultIconSide = IconSide.LEFT,
    defaultImageSize = imageSize
)
