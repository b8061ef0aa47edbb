/*
 * Renders a list of AnnotatedSegment values as one Material 3 Text by folding them into a single
 * AnnotatedString. Standard and Bold segments are appended as styled spans. Each InlineIcon
 * segment appends a placeholder id and registers a matching InlineTextContent in a map, which is
 * passed to Text together with the string. Highlighting only swaps in the color of highlightStyle,
 * and every other text property comes from style. Two private helpers build the icon content and
 * turn bold ranges into span ranges.
 */
package app.compose.annotatedtext

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * Composable function to display annotated text with optional bold and inline icon support.
 *
 * This component supports:
 * - Plain text segments
 * - Bold text segments (with optional specific ranges)
 * - Inline icon segments (drawable resources placed inline at their position in the list)
 * - Standard Material 3 Text styling
 * - Highlighted text styling
 *
 * @param modifier Modifier to apply to the text
 * @param annotatedText List of AnnotatedSegment to display in order
 * @param style TextStyle for the text when not highlighted
 * @param highlightStyle TextStyle for highlighted text segments
 */
@Composable
public fun AnnotatedText(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    annotatedText: List<AnnotatedSegment>,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
    highlightStyle: TextStyle = LocalTextStyle.current,
) {
    // This map is rebuilt on every call. It must end up holding an entry for each id appended
    // through appendInlineContent, or Text has nothing to draw in that placeholder.
    val inlineIconMap = mutableMapOf<String, InlineTextContent>()
    val annotated = buildAnnotatedString {
        annotatedText.forEach { seg ->
            when (seg) {
                is AnnotatedSegment.Standard -> {
                    val color = if (seg.isHighlighted) highlightStyle.color
                    else style.color
                    append(
                        AnnotatedString(
                            text = seg.text,
                            spanStyle = SpanStyle(
                                color = color
                            )
                        )
                    )
                }

                is AnnotatedSegment.Bold -> {
                    val color = if (seg.isHighlighted) highlightStyle.color
                    else style.color
                    val boldStyle = SpanStyle(
                        color = color,
                        fontWeight = FontWeight.Companion.Bold
                    )

                    // With ranges, only those character spans get the bold style and its color.
                    // The rest of the text carries no span, so it shows in the Text style color
                    // even when the segment is highlighted. Without ranges, the whole text is
                    // bold.
                    val annotatedString = seg.ranges?.let {
                        AnnotatedString(
                            seg.text,
                            spanStyles = it.toStyledRanges(
                                style = boldStyle
                            )
                        )
                    } ?: AnnotatedString(
                        text = seg.text,
                        spanStyle = boldStyle
                    )

                    append(annotatedString)
                }

                is AnnotatedSegment.InlineIcon -> {
                    // This uses the data class hashCode, so equal segments (same icon, description
                    // and highlight flag) get the same id and share one map entry.
                    val iconId = seg.hashCode().toString()
                    val generatedIcon = createIconInlineContent(
                        modifier = iconModifier,
                        drawableResourceId = seg.iconResId,
                        tint = if (seg.isHighlighted) highlightStyle.color else style.color,
                        size = style.fontSize,
                        inlineContentId = iconId,
                        contentDescription = seg.contentDescription
                    )
                    // If the id is already present, putAll replaces that entry with identical
                    // content, so repeated icons still resolve.
                    inlineIconMap.putAll(generatedIcon)
                    appendInlineContent(id = iconId)
                }
            }
        }
    }

    // style is applied as the base here, so the spans above only override color and weight.
    Text(
        modifier = modifier,
        text = annotated,
        style = style,
        inlineContent = inlineIconMap,
        textAlign = textAlign
    )
}

/**
 * Builds a one-entry map from the id to a square placeholder. The placeholder is sized to the
 * text's font size and vertically centered on the line, and its content is the tinted drawable,
 * centered horizontally across the placeholder width.
 */
private fun createIconInlineContent(
    modifier: Modifier,
    @DrawableRes drawableResourceId: Int,
    tint: Color,
    size: TextUnit,
    inlineContentId: String,
    contentDescription: String
): Map<String, InlineTextContent> {
    return mapOf(
        inlineContentId to InlineTextContent(
            placeholder = Placeholder(
                width = size,
                height = size,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            ),
            children = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(drawableResourceId),
                        contentDescription = contentDescription,
                        tint = tint,
                        modifier = modifier
                    )
                }
            }
        )
    )
}

/**
 * Turns each IntRange into a span, using its first and last values as start and end, with all
 * spans sharing the same style.
 */
private fun List<IntRange>.toStyledRanges(style: SpanStyle): List<AnnotatedString.Range<SpanStyle>> {
    return map { range ->
        AnnotatedString.Range(
            style,
            range.first,
            range.last
        )
    }
}
