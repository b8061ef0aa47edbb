/*
 * Formats optional feedback parameters as text, one key: value line per map entry in iteration
 * order, so a=1, b=2 becomes the two lines a: 1 and b: 2.
 */
package app.feedback5

import com.ixlelia.lhgroupapp.ui.feedback.FeedbackOptionalParameters

class FeedbackParametersFormatter {
    private fun formatEntry(entry: Map.Entry<*, *>): CharSequence {
        return "${entry.key}: ${entry.value}"
    }

    fun format(optionalParameters: FeedbackOptionalParameters): String {
        return optionalParameters.parameters.entries.joinToString(
            separator = "\n",
            transform = this::formatEntry
        )
    }
}
