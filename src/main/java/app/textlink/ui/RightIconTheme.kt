/*
 * Right-icon theme family: the text and the icon take different colours, there is no side padding,
 * and a 24 dp icon sits on the right. Subclasses choose only the text style.
 */
package app.textlink.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme3.backgroundColor
import app.theme3.primaryColor
import app.theme3.secondaryColor

abstract class RightIconTheme(textStyle: TextStyle) : TextLinkTheme(
    style = textStyle,
    inactiveColor = backgroundColor,
    sidePadding = 0.dp,
    textColor = secondaryColor,
    iconColor = primaryColor,
    defaultIconSide = IconSide.RIGHT,
    defaultImageSize = 24.dp
)
