package flight.details.items

import app.config5.FeatureConfig
import app.flightdetails.FlightDetailsCallbacks
import app.flightdetails.FlightDetailsLegAdapterUiModel
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import flightcard.FlightCardListItemFactory
import flightdetail.managebooking.ManageBookingItemFactory
import passenger.list.PassengerItemListBuilder

class FlightDetailsItemsBuilder(
    private val featureConfig: FeatureConfig,
    private val cardItemFactory: FlightCardListItemFactory,
    private val passengerItemsFactory: PassengerItemListBuilder,
    private val manageMyBookingItemFactory: ManageBookingItemFactory
) {

    /**
     * @param uiModel data for the flight card and the passenger section
     *
     * @param actions lambdas and/or listeners which will be called on user interaction
     * @return the flight card item, the passenger items and, when enabled, the manage booking item
     */
    fun buildItems(
        uiModel: FlightDetailsLegAdapterUiModel,
        actions: FlightDetailsCallbacks
    ): List<AbstractExpandableItem<*>> {

        // Order is fixed: flight card first, then passenger items, then the optional manage
        // booking item last. The leg controller expands position 1, which relies on this order.
        return mutableListOf<AbstractExpandableItem<*>>().apply {
            // build elements and add to list
            val flightCardUiModel = cardItemFactory.create(uiModel, actions.listeners)
            val passengerItems = passengerItemsFactory.buildItems(uiModel.passengersUiModel, actions.onAction)
            add(flightCardUiModel)
            addAll(passengerItems)
            // Both the model flag and the feature flag must be true. With no passengers, the list
            // holds only the card and possibly this item.
            if (uiModel.showManageMyBookingButton && featureConfig.isManageMyBookingEnabled()) {
                add(manageMyBookingItemFactory.create(actions.onRefresh))
            }
        }
    }
}
