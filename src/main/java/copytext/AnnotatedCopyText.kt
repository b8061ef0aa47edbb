package copytext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.annotatedtext.AnnotatedSegment
import app.theme2.GroupAppTheme
import textsegment.TextSegment
import ui.compose.text.CopyTextType
import ui.compose.text.MediumCopyTextType

/** The body copy text kind: the medium copy text. */
val BodyCopyTextType: CopyTextType = MediumCopyTextType
val Body: CopyTextType get() = BodyCopyTextType

/**
 * Copy text made of [segments]: bold ranges drawn bold, highlighted ones in [highlightColor], the
 * rest in [color] (ui.compose.text.AnnotatedCopyText with the segments as its annotated segments).
 */
@Composable
fun AnnotatedCopyText(
    segments: List<TextSegment>,
    copyTextType: CopyTextType,
    modifier: Modifier = Modifier,
    color: Color = GroupAppTheme.colors.text,
    highlightColor: Color = GroupAppTheme.colors.text,
) = ui.compose.text.AnnotatedCopyText(
    annotatedText = segments.map {
        when (it) {
            is TextSegment.BoldSegment -> AnnotatedSegment.Bold(it.text, it.boldRanges, it.highlighted)
            is TextSegment.PlainSegment -> AnnotatedSegment.Standard(it.text, false)
        }
    },
    type = copyTextType,
    modifier = modifier,
    color = color,
    secondaryColor = highlightColor,
)
