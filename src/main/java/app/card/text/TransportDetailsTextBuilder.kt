/*
 * Builds the onboard-stage details card as three label/value rows (arrival, terminal, gate)
 * rendered by LabelWithValueSpannableBuilder. The labels for the first and third rows depend on
 * the card's TravelMode, and the terminal label is fixed.
 */
package app.card.text

import android.text.SpannedString
import app.common.ResourceProvider
import app.res.R
import app.trip3.TravelMode
import evvilin.FlightCardState
import javax.inject.Inject

class TransportDetailsTextBuilder @Inject constructor(
    private val labelWithValueSpannableBuilder: LabelWithValueSpannableBuilder,
    private val stringProvider: ResourceProvider
) {
    /**
     * Every TravelMode currently resolves to the same arrival string; the per-mode branches keep
     * the when exhaustive over the enum.
     */
    private fun transportLabel(transportType: TravelMode): String =
        when (transportType) {
            TravelMode.AIRCRAFT -> stringProvider.getStringFormatted(R.string.travel_details_arrival)
            TravelMode.TRAIN -> stringProvider.getStringFormatted(R.string.travel_details_arrival)
            TravelMode.BUS -> stringProvider.getStringFormatted(R.string.travel_details_arrival)
        }

    /**
     * The transport-type name is used as the label of the gate row.
     */
    private fun transportName(transportType: TravelMode): String =
        when (transportType) {
            TravelMode.AIRCRAFT -> stringProvider.getStringFormatted(R.string.transport_type_flight)
            TravelMode.TRAIN -> stringProvider.getStringFormatted(R.string.transport_type_train)
            TravelMode.BUS -> stringProvider.getStringFormatted(R.string.transport_type_bus)
        }

    /**
     * Row order here decides the line order, and LabelWithValueSpannableBuilder puts newlines only
     * between rows.
     */
    private fun buildRows(cardData: FlightCardState.OnboardState.Default): List<Pair<String, String>> {
        return listOf(
            transportLabel(cardData.transportType) to cardData.arrival,
            stringProvider.getStringFormatted(R.string.travel_detail_terminal_label) to cardData.terminal,
            transportName(cardData.transportType) to cardData.gate
        )
    }

    /**
     * Returns the delegate's SpannedString directly, with no extra styling or trailing newline.
     */
    fun buildDetails(cardData: FlightCardState.OnboardState.Default): SpannedString {
        return labelWithValueSpannableBuilder.buildLabelValues(labelToValuePairs = buildRows(cardData))
    }
}
