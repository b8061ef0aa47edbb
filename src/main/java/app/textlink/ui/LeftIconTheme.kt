/*
 * Left-icon theme family: a 24 dp left icon with no side padding. Its arguments are positional, so
 * they must follow TextLinkTheme's parameter order.
 */
package app.textlink.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.linkIconColor
import app.theme.linkInactiveColor
import app.theme.linkTextColor

abstract class LeftIconTheme(textStyle: TextStyle) :
    TextLinkTheme(textStyle, linkInactiveColor, 0.dp, linkTextColor, linkIconColor, IconSide.LEFT, 24.dp)
