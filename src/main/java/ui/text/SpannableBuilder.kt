/*
 * Builds an immutable SpannedString by appending the text, styled through the injected
 * TextAppearanceSpanFactory, to a fresh SpannableStringBuilder.
 */
package ui.text

import android.text.SpannableStringBuilder
import android.text.SpannedString
import app.textlink.spans.TextAppearanceSpanFactory
import spans.appendStyledText

class SpannableBuilder(
    private val appearanceFactory: TextAppearanceSpanFactory
) {

    fun build(text: String): SpannedString {
        val builder = SpannableStringBuilder()
        builder.appendStyledText(text, appearanceFactory)
        return SpannedString(builder)
    }
}
