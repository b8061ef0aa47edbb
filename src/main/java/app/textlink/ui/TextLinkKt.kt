/*
 * Renders a text link as an optional icon beside its text, styled by the theme for the current
 * flavor and size. Each text layout records the line count and first-line width in remembered
 * state. On the next composition that state sets the row's alignment and a top padding on either
 * the icon or the text. Clicks are handled only when a handler is given and the link is enabled.
 */
package app.textlink.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.res.DrawableRes
import kotlin.math.abs

@Composable
fun TextLink(
    modifier: Modifier = Modifier,
    text: String,
    size: LinkSize,
    customIcon: TextLinkCustomIcon? = null,
    maxLines: Int = 1,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    val theme = TextLinkTheme.get(size)

    // A custom icon's side wins unless it is THEME_DEFAULT. NONE matches neither icon branch
    // below, so only the text is drawn.
    val iconSide: IconSide =
        if (customIcon != null && customIcon.side != IconSide.THEME_DEFAULT) {
            customIcon.side
        } else {
            theme.defaultIconSide
        }

    val imgDrawable = customIcon?.icon ?: DrawableRes.textLinkIcon

    val density = LocalDensity.current

    val multiLine = remember {
        mutableStateOf(false)
    }

    val textWidth = remember {
        mutableStateOf(0.0f)
    }

    // True when the first line is wider than the icon; it decides which element receives the top
    // padding.
    val textWider = remember {
        mutableStateOf(false)
    }

    // Half of the difference between the icon size and the width of the first text line
    val spacing = remember(textWidth.value) {
        // Layout reports pixels, so the width is converted with the current density before it is
        // compared with the theme's dp icon size.
        val dpWidth = with(density) { textWidth.value.toDp() }
        textWider.value = theme.defaultImageSize < dpWidth

        // Example: a 24 dp icon and a 40 dp first line give textWider true and spacing 8 dp; a 20
        // dp line gives textWider false and spacing 2 dp.
        mutableStateOf(
            (
                abs(
                    (theme.defaultImageSize - dpWidth).value
                ) / 2
                ).dp
        )
    }

    // When there is no handler or the link is disabled, no click handling is added; the caller's
    // modifier still applies in both cases.
    val onClickModifier = if (onClick != null && enabled) {
        modifier.clickable { onClick.invoke() }
    } else {
        modifier
    }

    // With the default maxLines of 1 the line count never exceeds 1, so the row stays vertically
    // centred and both top paddings stay at 0 dp.
    Row(
        modifier = onClickModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = if (multiLine.value) {
            Alignment.Top
        } else {
            Alignment.CenterVertically
        }
    ) {
        if (iconSide == IconSide.LEFT) {
            TextLinkImage(
                modifier = Modifier.padding(
                    top = if (multiLine.value && textWider.value) {
                        spacing.value
                    } else {
                        0.dp
                    }
                ),
                resourceId = imgDrawable,
                side = IconSide.LEFT,
                color = if (enabled) theme.iconColor else theme.inactiveColor,
                size = theme.defaultImageSize,
                iconSpacing = theme.sidePadding
            )
        }

        // A weight with fill = false gives the text only the width left after the icon is
        // measured, so long text ellipsizes instead of displacing the icon.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .weight(1.0f, fill = false)
                .padding(
                    top = if (multiLine.value && !textWider.value) {
                        spacing.value
                    } else {
                        0.dp
                    }
                )
        ) {
            Text(
                modifier = Modifier,
                text = text,
                color = if (enabled) theme.textColor else theme.inactiveColor,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                onTextLayout = { result ->
                    val newMultiLine = result.lineCount > 1
                    if (multiLine.value != newMultiLine) {
                        multiLine.value = result.lineCount > 1
                    }

                    val newTextWidth = result.getLineRight(0)
                    if (textWidth.value != newTextWidth) {
                        textWidth.value = newTextWidth
                    }
                },
                style = theme.style
            )
        }

        // Mirrors the left branch for an icon on the right.
        if (iconSide == IconSide.RIGHT) {
            TextLinkImage(
                modifier = Modifier.padding(
                    top = if (multiLine.value && textWider.value) {
                        spacing.value
                    } else {
                        0.dp
                    }
                ),
                resourceId = imgDrawable,
                side = IconSide.RIGHT,
                color = if (enabled) theme.iconColor else theme.inactiveColor,
                size = theme.defaultImageSize,
                iconSpacing = theme.sidePadding
            )
        }
    }
}
