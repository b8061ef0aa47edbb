package app.banner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * A top banner theme given in link-teaser terms: headline and label styles, content, background,
 * border and action colours and a leading icon. The top banner draws the headline as its title,
 * the label as its message, and tints text, icon and close icon with the content colour.
 */
open class LinkTeaser(
    headlineTextStyle: TextStyle,
    labelTextStyle: TextStyle,
    contentColor: Color,
    val shadowColor: Color,
    backgroundColor: Color,
    val borderColor: Color,
    actionColor: Color,
    highlightedColor: Color,
    val selectedHighlightedColor: Color,
    leadingIconRes: Int,
) : TopBannerTheme(
    titleTextStyle = headlineTextStyle,
    messageTextStyle = labelTextStyle,
    textColor = contentColor,
    rippleColor = highlightedColor,
    backgroundColor = backgroundColor,
    iconColor = contentColor,
    closeIconColor = contentColor,
    actionTextColor = actionColor,
    actionIconColor = actionColor,
    iconRes = leadingIconRes,
)
