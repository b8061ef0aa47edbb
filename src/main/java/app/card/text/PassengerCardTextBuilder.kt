/*
 * Builds passenger-stage card text from FlightCardState.BaggageState variants, using
 * LabelWithValueSpannableBuilder for labelled rows and span helpers for the rest. The contact card
 * includes each part only when its value is non-null. The seat card shows only an allowance pair.
 * The note card adds the main information without any styling helper.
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

class PassengerCardTextBuilder @Inject constructor(
    private val labelWithValueSpannableBuilder: LabelWithValueSpannableBuilder,
    private val stringProvider: ResourceProvider,
    private val textAppearanceSpanFactory: TextAppearanceSpanFactory
) {
    /**
     * Wraps a single resource label and value as one row with no trailing newline.
     */
    private fun SpannableStringBuilder.appendLabelValue(@StringRes labelId: Int, value: String) =
            append(labelWithValueSpannableBuilder.buildLabelValues(labelToValuePairs = listOf(stringProvider.getStringFormatted(labelId) to value)))

    fun buildContactCard(cardData: FlightCardState.BaggageState.IxbeRioOffInformation): SpannedString {
        return buildSpannedString {
            // A null time skips both the time block and its newline, so the location row then
            // starts the text; if both are null, the result is empty.
            cardData.time?.let { time ->
                appendStyledBlock(text = time, appearanceFactory = textAppearanceSpanFactory)
                appendNewline(textAppearanceSpanFactory)
            }
            // The location value appears under the gate label resource.
            cardData.location?.let { location ->
                appendLabelValue(labelId = R.string.contact_gate_label_key, value = location)
            }
        }
    }

    /**
     * The baggage count is the only row, shown under the allowance label.
     */
    fun buildSeatCard(cardData: FlightCardState.BaggageState.CheckedInBaggageInformation): SpannedString {
        return buildSpannedString {
            appendLabelValue(labelId = R.string.baggages_allowance_label_key, value = cardData.baggageCount)
        }
    }

    fun buildNoteCard(cardData: FlightCardState.BaggageState.NoDataAvailable): SpannedString {
        return buildSpannedString {
            // Appended directly rather than through a styled helper, so no appearance span from
            // the factory is applied.
            append(cardData.mainInformation)
        }
    }
}
