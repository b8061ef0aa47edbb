package spans

import android.text.SpannableStringBuilder
import app.textlink.spans.TextAppearanceSpanFactory
import app.textlink.spans.appendStyledText as appendTextWithStyle

/**
 * Appends [text] with the base text appearance; the same work as app.textlink.spans, under the
 * name the ui.text builders import.
 */
fun SpannableStringBuilder.appendStyledText(
    text: String,
    textAppearanceSpanFactory: TextAppearanceSpanFactory,
) = appendTextWithStyle(text, textAppearanceSpanFactory)
