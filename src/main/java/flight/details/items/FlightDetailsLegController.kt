package flight.details.items

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.flightdetails.FlightDetailsCallbacks
import app.flightdetails.FlightDetailsLegAdapterUiModel
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import controller.ExpandableListController

/**
 * @param mapper builds the list items from the ui model
 */
class FlightDetailsLegController(
    private val mapper: FlightDetailsItemsBuilder
) : ExpandableListController<FlightDetailsLegAdapterUiModel, AbstractExpandableItem<*>>() {

    /**
     * Stays a default empty callbacks object until restoreState runs, so items built before that
     * call use it.
     */
    private var actions = FlightDetailsCallbacks()

    companion object {}

    // keys under which the adapter state is saved
    override fun getListStateKey() = "FLIGHT_DETAILS_LEG_LIST"
    override fun getExpandableStateKey() = "FLIGHT_DETAILS_PASSENGER_EXPANDABLE_STATE"

    /**
     * @param flightDetailsLegActions lambdas and/or listeners which will be called on user interaction
     */
    fun restoreState(
        recyclerView: RecyclerView,
        bundle: Bundle,
        flightDetailsLegActions: FlightDetailsCallbacks
    ) {
        super.attach(recyclerView, bundle)
        actions = flightDetailsLegActions
    }

    override fun createItems(uiModel: FlightDetailsLegAdapterUiModel): List<AbstractExpandableItem<*>> {
        return mapper.buildItems(uiModel, actions)
    }

    override fun render(uiModel: FlightDetailsLegAdapterUiModel) {
        super.submitModel(uiModel)
        // expand the item at position 1 when nothing is expanded yet
        if (getExpandedItems().isEmpty()) getExpandableExtension().expand(1)
    }
}
