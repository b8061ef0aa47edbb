/*
 * Shows flight legs as cards: mapUiModel turns a list of legs into card items through the injected
 * mapper, and taps and long presses on a card go to two optional callbacks set from outside. Each
 * event reads the current callback field, so callbacks can be replaced or cleared at any time and
 * take effect on the next event. When no callback is set, the handler returns false.
 */
package app.flightstatus.card

import app.flightinfo.mapper.FlightDetailsLegDorviLinModel
import android.view.View
import com.mikepenz.fastadapter.IAdapter
import list.adapter.BaseListAdapter

class FlightStatusResultsAdapter(private val mapper: FlightStatusCardItemMapper) :
    BaseListAdapter<List<FlightDetailsLegDorviLinModel>, FlightStatusCardItem>() {

    private var primaryFilter: ((FlightDetailsLegDorviLinModel) -> Boolean)? = null
    private var secondaryFilter: ((FlightDetailsLegDorviLinModel) -> Boolean)? = null
    override val tag: String = "FLIGHT_STATUS_RESULT_LIST_STATE_TAG"

    init {
        // Item click and long click are handed to the callbacks with the card's leg data
        fastAdapter.onClickListener = ::invokePrimaryFilter
        fastAdapter.onLongClickListener = ::invokeSecondaryFilter
    }

    override fun mapUiModel(uiModel: List<FlightDetailsLegDorviLinModel>): List<FlightStatusCardItem> =
        mapper.mapToCardItems(uiModel)

    fun setPrimaryFilter(primaryFilter: ((FlightDetailsLegDorviLinModel) -> Boolean)?) {
        this.primaryFilter = primaryFilter
    }

    fun setSecondaryFilter(secondaryFilter: ((FlightDetailsLegDorviLinModel) -> Boolean)?) {
        this.secondaryFilter = secondaryFilter
    }

    private fun invokePrimaryFilter(
        view: View?,
        adapter: IAdapter<FlightStatusCardItem>,
        item: FlightStatusCardItem,
        position: Int
    ): Boolean {
        // The callback receives the leg model rather than the card item, and its Boolean becomes
        // the click listener's result.
        return primaryFilter?.invoke(item.flightStatusDataLegData) ?: false
    }

    private fun invokeSecondaryFilter(
        view: View,
        adapter: IAdapter<FlightStatusCardItem>,
        item: FlightStatusCardItem,
        position: Int
    ): Boolean {
        return secondaryFilter?.invoke(item.flightStatusDataLegData) ?: false
    }

    companion object
}
