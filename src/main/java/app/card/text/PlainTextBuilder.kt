/*
 * Wraps a single string in one styled block for cards that show plain text.
 */
package app.card.text

import android.text.SpannedString
import androidx.core.text.buildSpannedString
import app.textlink.spans.*
import javax.inject.Inject

class PlainTextBuilder @Inject constructor(
    private val appearanceFactory: TextAppearanceSpanFactory
) {

    /**
     * An empty input still goes through appendStyledBlock inside a fresh SpannedString.
     */
    fun buildText(text: String): SpannedString {
        return buildSpannedString {
            appendStyledBlock(
                appearanceFactory = appearanceFactory,
                text = text
            )
        }
    }

}
