package app.textlink.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.flight.theme.error
import app.flight.theme.surfaceBright

/**
 * Text and icon share the error color; disabled links use surfaceBright; icon sits left.
 */
abstract class SizedTextLinkTheme(
    textStyle: TextStyle,
    imageSize: Dp,
) : TextLinkTheme(
    style = textStyle,
    inactiveColor = surfaceBright,
    sidePadding = 4.dp,
    textColor = error,
    iconColor = error,
    defaultIconSide = IconSide.LEFT,
    defaultImageSize = imageSize
)
