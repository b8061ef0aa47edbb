/*
 * Renders a list of label/value pairs as styled lines with newlines only between them, and several
 * card builders use it as their row renderer.
 */
package app.card.text

import android.text.SpannedString
import androidx.core.text.buildSpannedString
import app.textlink.spans.*
import javax.inject.Inject

class LabelWithValueSpannableBuilder @Inject constructor(
    private val textAppearanceSpanFactory: TextAppearanceSpanFactory
) {

    fun buildLabelValues(labelToValuePairs: List<Pair<String, String>>): SpannedString {
        return buildSpannedString {
            for ((index, labelWithValue) in labelToValuePairs.withIndex()) {
                appendPair(
                    appearanceFactory = textAppearanceSpanFactory,
                    pair = labelWithValue
                )
                // No newline follows the last pair, so a list of three pairs gets two newlines,
                // and an empty list yields empty text.
                if (index < labelToValuePairs.lastIndex) {
                    appendNewline(textAppearanceSpanFactory = textAppearanceSpanFactory)
                }
            }
        }
    }
}
