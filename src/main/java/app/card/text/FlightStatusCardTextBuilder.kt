/*
 * Builds the styled multi-line text for boarding-stage cards from FlightCardState.BoardingState
 * variants. Each public method opens a buildSpannedString block and appends lines through the
 * shared span helpers, all styled by the same TextAppearanceSpanFactory. The two detailed builders
 * share one layout: a first line, a terminal pair, a gate label, the transport-type name, the gate
 * value, then an optional boarding-group line and a seat pair. The gate value gets a rounded
 * highlight background only when hasGateChanged finds a differing departure-gate change in the
 * card's highlight items. The boarding-group line depends on the feature flag, which is read each
 * time a card is built.
 */
package app.card.text

import android.content.Context
import android.text.SpannedString
import androidx.core.text.buildSpannedString
import app.common.ResourceProvider
import app.config.FeatureConfig
import app.res.R
import app.textlink.spans.*
import app.trip3.TravelMode
import flight.history.FlightChangeHistory
import flight.history.UpdateType
import evvilin.FlightCardState
import javax.inject.Inject

/**
 * Context is used only to construct the RoundedBackgroundSpan for a highlighted gate.
 */
class FlightStatusCardTextBuilder @Inject constructor(
    private val appearanceFactory: TextAppearanceSpanFactory,
    private val stringProvider: ResourceProvider,
    private val featureConfig: FeatureConfig,
    private val context: Context
) {
    /**
     * Resolved once when the builder is constructed, so a gate equal to this header string never
     * counts as changed.
     */
    private val headerText: String = stringProvider.getStringFormatted(R.string.flightcard_flight_info_header)
    /**
     * The when covers every TravelMode constant, so adding a new mode forces this mapping to be
     * updated.
     */
    private fun transportTypeName(transportType: TravelMode): String {
        return when (transportType) {
            TravelMode.AIRCRAFT -> stringProvider.getStringFormatted(R.string.transport_type_flight)
            TravelMode.TRAIN -> stringProvider.getStringFormatted(R.string.transport_type_train)
            TravelMode.BUS -> stringProvider.getStringFormatted(R.string.transport_type_bus)
        }
    }

    /**
     * Returns true only if the gate is not the header string, and at least one
     * DEPARTURE_GATE_CHANGE entry has a lastValue different from the current gate. For example,
     * gate "B12" with a change whose lastValue is "A4" gives true. If that change's lastValue is
     * "B12" instead, the result is false unless another gate-change entry differs. An empty
     * history always gives false.
     */
    private fun hasGateChanged(currGate: String, history: List<FlightChangeHistory>): Boolean {
        if (currGate != headerText && history.isNotEmpty()) {
            for (change in history) {
                // Entries of other update types are ignored; the first differing gate change ends
                // the scan.
                if (change.updateType == UpdateType.DEPARTURE_GATE_CHANGE && change.lastValue != currGate)
                    return true
            }
        }
        return false
    }

    /**
     * Produces a single styled line holding only the main information.
     */
    fun buildStatusCard(cardData: FlightCardState.BoardingState.NoDataAvailable): SpannedString {
        return buildSpannedString {
            appendStyledValue(text = cardData.mainInformation, appearanceFactory = appearanceFactory)
        }
    }
    fun buildFlightCard(cardData: FlightCardState.BoardingState.CardWithMessage): SpannedString {
        return buildSpannedString {
            appendStyledValue(text = cardData.mainInformation, appearanceFactory = appearanceFactory)

            appendNewline(appearanceFactory)

            appendPair(
                pair = stringProvider.getStringFormatted(R.string.travel_detail_terminal_label) to cardData.terminal,
                appearanceFactory = appearanceFactory
            )

            // The gate label, the transport-type name and the gate value are appended in this
            // order on the same line, with no newline between them.
            appendStyledValue(
                text = stringProvider.getStringFormatted(R.string.travel_details_gate_label),
                appearanceFactory = appearanceFactory
            )

            appendStyledValue(
                text = transportTypeName(cardData.transportType),
                appearanceFactory = appearanceFactory
            )
            // The highlighted and plain branches append the same gate text; they differ only in
            // the background span.
            if (hasGateChanged(cardData.gate, cardData.highlightItems)) {
                appendHighlightedText(
                    text = cardData.gate,
                    appearanceFactory = appearanceFactory,
                    backgroundSpan = RoundedBackgroundSpan(context)
                )
            } else {
                appendPlainValue(
                    text = cardData.gate,
                    appearanceFactory = appearanceFactory
                )
            }
            appendNewline(appearanceFactory)

            // When the flag is off, both the boarding-group pair and its newline are skipped, so
            // the seat pair follows the gate line directly.
            if (featureConfig.isBoardingGroupEnabled) {
                appendPair(
                    pair = cardData.boardingGroupLabel to cardData.boardingGroup,
                    appearanceFactory = appearanceFactory
                )

                appendNewline(appearanceFactory)
            }

            appendPair(
                pair = cardData.seatLabel to cardData.seat,
                appearanceFactory = appearanceFactory
            )
        }
    }

    /**
     * Uses the same layout as buildFlightCard, except that the first line is a departure-time pair
     * instead of the main information.
     */
    fun buildTrainCard(cardData: FlightCardState.BoardingState.CardWithTime): SpannedString {
        return buildSpannedString {

            appendPair(
                pair = stringProvider.getStringFormatted(R.string.trip_trains_schedule_departure_label) to cardData.time,
                appearanceFactory = appearanceFactory
            )

            appendNewline(appearanceFactory)

            appendPair(
                pair = stringProvider.getStringFormatted(R.string.travel_detail_terminal_label) to cardData.terminal,
                appearanceFactory = appearanceFactory
            )

            appendStyledValue(
                text = stringProvider.getStringFormatted(R.string.travel_details_gate_label),
                appearanceFactory = appearanceFactory
            )

            appendStyledValue(
                text = transportTypeName(cardData.transportType),
                appearanceFactory = appearanceFactory
            )
            if (hasGateChanged(cardData.gate, cardData.highlightItems)) {
                appendHighlightedText(
                    text = cardData.gate,
                    appearanceFactory = appearanceFactory,
                    backgroundSpan = RoundedBackgroundSpan(context)
                )
            } else {
                appendPlainValue(
                    text = cardData.gate,
                    appearanceFactory = appearanceFactory
                )
            }

            appendNewline(appearanceFactory)

            if (featureConfig.isBoardingGroupEnabled) {
                appendPair(
                    pair = cardData.boardingGroupLabel to cardData.boardingGroup,
                    appearanceFactory = appearanceFactory
                )

                appendNewline(appearanceFactory)
            }

            appendPair(
                pair = cardData.seatLabel to cardData.seat,
                appearanceFactory = appearanceFactory
            )
        }
    }
}
