/*
 * Wraps one flight leg's card model as an expandable list row whose view hosts Compose content.
 * The host supplies listeners through withActions. Binding renders the card inside AppTheme, and
 * each card event goes to one listener, with text-link events routed further by their
 * FlightFeature.
 */
package flightcard

import android.view.View
import androidx.compose.runtime.Composable
import databinding.FlightCardBinding
import app.flight.ui.FlightFeature
import app.flight.ui.FlightFeature.IFE
import app.flight.ui.FlightFeature.LIVE_AIRCRAFT_TRACKING
import app.flight.ui.FlightFeature.ROTATIONS
import app.flight.ui.FlightFeature.WIFI
import flightcard.CardUiEvent.CardLongClick
import flightcard.CardUiEvent.ClickBelveLio
import flightcard.CardUiEvent.ClickJalleVo
import flightcard.CardUiEvent.FlightDetailsTextLink
import app.flightdetail.card.FlightDetailsCardItem
import app.flightdetails.FlightDetailsLegCardUiModel
import app.flightdetails.FlightDetailsListeners
import recyclerview.expandable.ExpandableChildItem
import resources.ItemTypes.WEB_VIEW
import resources.Layouts.FLIGHT_DETAILS
import app.theme2.AppTheme

class FlightCardListItem(val cardUiModel: FlightDetailsLegCardUiModel) : ExpandableChildItem<
    FlightCardListItem,
    FlightCardBinding,
    >() {

    /**
     * Holds a default listener set until withActions replaces it. The event lambda reads this
     * field when an event fires, so a later replacement still applies to content that is already
     * bound.
     */
    private var actions = FlightDetailsListeners()
    override val type get() = WEB_VIEW

    override val layoutRes get() = FLIGHT_DETAILS

    override fun createBinding(view: View) = FlightCardBinding.bind(view)

    /**
     * Returns this same item so the call can be chained after construction.
     */
    fun withActions(actions: FlightDetailsListeners) = this.apply {
        this@FlightCardListItem.actions = actions
    }

    /**
     * Payloads are ignored, so every bind sets the whole Compose content again from cardUiModel.
     */
    override fun bindItem(binding: FlightCardBinding, payloads: List<Any>) {
        binding.composeView.setContent {
            AppTheme {
                CardViewComposable(cardUiModel)
            }
        }
    }

    @Composable
    private fun CardViewComposable(cardUiModel: FlightDetailsLegCardUiModel) {
        FlightDetailsCardItem(
            flightDetailsLegCardUiModel = cardUiModel,
            uiEvent = { uiEvent ->
                when (uiEvent) {
                    ClickBelveLio -> actions.onClose()
                    CardLongClick -> actions.onOpen()
                    is FlightDetailsTextLink -> dispatchAction(uiEvent.actionType)
                    ClickJalleVo -> actions.onBaggageInfo()
                }
            },
        )
    }

    /**
     * Maps each text-link feature to a single listener invocation.
     */
    private fun dispatchAction(action: FlightFeature) {
        when (action) {
            ROTATIONS -> actions.onRetry.invoke()
            IFE -> actions.onManageBooking.invoke()
            WIFI -> actions.onFlightStatus.invoke()
            LIVE_AIRCRAFT_TRACKING -> actions.onSeatMap.invoke()
        }
    }

    /**
     * Equality uses only cardUiModel and ignores actions, so two items with the same model are
     * equal even when their listeners differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightCardListItem) return false

        if (cardUiModel != other.cardUiModel) return false

        return true
    }

    /**
     * Hashes the same single field that equals compares, so equal items share a hash.
     */
    override fun hashCode(): Int {
        return cardUiModel.hashCode()
    }

    override fun toString(): String {
        return "FlightCardListItem(cardUiModel=$cardUiModel)"
    }
}
