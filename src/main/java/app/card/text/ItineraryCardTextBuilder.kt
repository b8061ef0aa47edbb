/*
 * Builds baggage card text from FlightCardState.BaggageInfoState variants. With baggage info, the
 * card has three lines: the styled main information, an allowance pair and a total pair. Without
 * baggage info, it has only the main information. Label/value lines are rendered by
 * LabelWithValueSpannableBuilder.
 */
package app.card.text

import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.annotation.StringRes
import androidx.core.text.buildSpannedString
import app.common.ResourceProvider
import app.res.R
import app.textlink.spans.*
import evvilin.FlightCardState
import javax.inject.Inject

class ItineraryCardTextBuilder @Inject constructor(
    private val labelWithValueSpannableBuilder: LabelWithValueSpannableBuilder,
    private val stringProvider: ResourceProvider,
    private val textAppearanceSpanFactory: TextAppearanceSpanFactory
) {
    /**
     * Passes a one-element list, so the delegate adds no newline; this builder inserts the line
     * breaks between rows itself.
     */
    private fun SpannableStringBuilder.appendLabelValue(@StringRes labelId: Int, value: String) =
        append(labelWithValueSpannableBuilder.buildLabelValues(labelToValuePairs = listOf(stringProvider.getStringFormatted(labelId) to value)))

    fun buildSummaryCard(cardData: FlightCardState.BaggageInfoState.WithBaggageInfo): SpannedString {
        return buildSpannedString {
            appendStyledValue(text = cardData.mainInformation, appearanceFactory = textAppearanceSpanFactory)
            appendNewline(textAppearanceSpanFactory)
            // The baggage count is shown under the allowance label, and the baggage status under
            // the total header.
            appendLabelValue(labelId = R.string.baggages_allowance_label_key, value = cardData.baggageCount)
            appendNewline(textAppearanceSpanFactory)
            appendLabelValue(labelId = R.string.itinerary_baggage_total_header, value = cardData.baggageStatus)
        }
    }

    /**
     * Only the main information line is rendered; no labels are resolved.
     */
    fun buildDetailCard(cardData: FlightCardState.BaggageInfoState.WithoutBaggageInfo): SpannedString {
        return buildSpannedString {
            appendStyledValue(text = cardData.mainInformation, appearanceFactory = textAppearanceSpanFactory)
        }
    }
}
