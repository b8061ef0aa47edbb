package ui.compose.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.theme2.GroupAppTheme

/**
 * [CopyText] of [copyText] in the kind [copyTextType], as the list screens call it (by name; the
 * kind comes first so that positional calls keep meaning the text-first CopyText).
 */
@Composable
fun CopyText(
    copyTextType: CopyTextType,
    copyText: String,
    modifier: Modifier = Modifier,
    color: Color = GroupAppTheme.colors.text,
) = CopyText(text = copyText, type = copyTextType, modifier = modifier, color = color)

/** CopyText as the services page calls it: the string [res] in [copyTextType]. */
@Composable
fun CopyText(res: Int, copyTextType: CopyTextType) = CopyText(stringId = res, type = copyTextType)

/** CopyText as the services page calls it: [text] in [copyTextType]. */
@Composable
fun CopyText(text: String, copyTextType: CopyTextType) = CopyText(text = text, type = copyTextType)

/** CopyText as the loading animation calls it: [text] in the kind [style], aligned by [textAlign]. */
@Composable
fun CopyText(text: String, style: CopyTextType, textAlign: TextAlign?) =
    CopyText(text = text, type = style, textAlign = textAlign)

/** CopyText as the live-tracking disclaimer calls it: the string [ebonsId] in the kind [ds]. */
@Composable
fun CopyText(ebonsId: Int, ds: CopyTextType, modifier: Modifier = Modifier) =
    CopyText(stringId = ebonsId, type = ds, modifier = modifier)
