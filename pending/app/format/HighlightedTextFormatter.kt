/*
 * Builds a SpannableString where each given index range carries the highlighted text appearance;
 * with no ranges the text comes back unstyled.
 */
package app.format

import kotlin.ranges.IntRange
import android.text.SpannableString
import android.text.Spanned
import app.res.AppStyleResources
import app.textlink.spans.TextAppearanceSpanFactory

class HighlightedTextFormatter(
    private val textAppearanceSpanFactory: TextAppearanceSpanFactory,
) {
    fun highlight(string: String, vararg occurrences: IntRange): SpannableString {
        val spannableString = SpannableString(string)
        occurrences.forEach {
            // A fresh span is created per range because setting one span object a second time
            // would move it rather than add another highlight.
            spannableString.setSpan(
                textAppearanceSpanFactory.createSpan(AppStyleResources.highlighted_text),
                it.start,
                it.l(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        }
        return spannableString
    }
}
