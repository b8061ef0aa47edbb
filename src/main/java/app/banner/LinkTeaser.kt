package app.banner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * A banner theme given in the teaser's terms: headline and label styles, content, border and
 * action colors. The banner draws its title in the headline style and its text, close and
 * collapse icons in the content color; the border color tints the leading icon.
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
    actionColor = highlightedColor,
    backgroundColor = backgroundColor,
    iconColor = borderColor,
    closeIconColor = contentColor,
    actionTextColor = actionColor,
    collapseIconColor = selectedHighlightedColor,
    iconRes = leadingIconRes,
) {
    /**
     * The same theme with its colors as ARGB values. The icon comes first here: Color is a Long on
     * the JVM, so the order keeps the two constructors apart (callers name their arguments).
     */
    constructor(
        leadingIconRes: Int,
        headlineTextStyle: TextStyle,
        labelTextStyle: TextStyle,
        contentColor: Long,
        shadowColor: Long,
        backgroundColor: Long,
        borderColor: Long,
        actionColor: Long,
        highlightedColor: Long,
        selectedHighlightedColor: Long,
    ) : this(
        headlineTextStyle, labelTextStyle, Color(contentColor), Color(shadowColor), Color(backgroundColor),
        Color(borderColor), Color(actionColor), Color(highlightedColor), Color(selectedHighlightedColor), leadingIconRes,
    )
}
