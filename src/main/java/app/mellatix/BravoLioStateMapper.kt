/*
 * Builds BravoLio screen state from a bound and reads checkbox selections back out of that state.
 * createState combines the baggage model, airport info and a header, and marks loading as
 * finished. The two query methods scan the state's baggage groups.
 */
package app.mellatix

import app.baggage.details.BelveLioMapper
import app.selderen.ui.SeldeRenHeaderUiModel
import app.flight.text.FlightTimeFormatter
import app.trip3.QuabeVel
import app.ui.checkbox.CheckboxState
import airportinfo.AirportInfoUiModelMapper
import ui.baggage.BaggageItemUiModel
import ui.baggage.BaggageUiModel

class BravoLioStateMapper(
    private val belveLioUiModelMapper: BelveLioMapper,
    private val airportInfoUiModelMapper: AirportInfoUiModelMapper,
    private val flightEventTimeFormatter: FlightTimeFormatter
) {

    /**
     * Flattens all groups and keeps only CHECKED entries: groups A [checked, unchecked] and B
     * [unchecked] give just A's checked item.
     */
    internal fun getCheckedItems(state: BravoLioState): List<BaggageUiModel> {
        return state.data.baggageUiModels
            .flatMap { group: BaggageItemUiModel ->
                group.baggage
                    .filter { baggage: BaggageUiModel ->
                        baggage.checkBoxUiModel.type == CheckboxState.CHECKED
                    }
            }
    }

    /**
     * Keeps a group's passengerIndex, once per group and in list order, when at least one of its
     * entries is CHECKED; with the same A and B this gives [A.passengerIndex].
     */
    internal fun getCheckedGroupIndices(state: BravoLioState): List<Int> {
        return state.data.baggageUiModels
            .filter { group: BaggageItemUiModel ->
                group.baggage.any { baggage: BaggageUiModel ->
                    baggage.checkBoxUiModel.type == CheckboxState.CHECKED
                }
            }
            .map { group: BaggageItemUiModel ->
                group.passengerIndex
            }
    }

    fun createState(bound: QuabeVel, flightId: String): BravoLioState {
        val belveLioUiModel =
            belveLioUiModelMapper.toBelveLioUiModel(bound, flightId)
        val airportInfoUiModel = airportInfoUiModelMapper.mapBound(bound, false)
        // The header pairs the trip booking code with the formatted departure date of the bound's
        // first leg.
        val seldeRenHeaderUiModel = SeldeRenHeaderUiModel(
            bookingCode = bound.tripPnr,
            text = flightEventTimeFormatter.formatFlightDate(
                bound.firstLeg.departure
            )
        )

        return BravoLioState(
            data = belveLioUiModel,
            airportInfoUiModel = airportInfoUiModel,
            cardHeaderUiModel = seldeRenHeaderUiModel,
            loading = false
        )
    }
}
