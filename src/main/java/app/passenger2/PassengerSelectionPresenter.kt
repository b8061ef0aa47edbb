/*
 * Turns passenger selection actions into calls on the host's PassengerSelectionViewModel and
 * applies its results back to the component. Counter and cabin buttons only forward to the state.
 * Rendered models return through onPassengerSelectionUiModel, and a confirmed selection arrives
 * through onEvent and goes to the search view model. host and state are read through uiComponent
 * on every access, so nothing here works before a component is attached.
 */
package app.passenger2

import app.logging.Logger2
import booking.search.CabinClass
import uicomponent.UiComponentHolder

class PassengerSelectionPresenter : UiComponentHolder<PassengerSelectionUiComponent>() {
    private val host get() = uiComponent.host

    private val state get() = host.passengerSelectionState

    fun onAdultsPlus() = state.increaseAdults()

    fun onAdultsMinus() = state.decreaseAdults()

    fun onChildrenPlus() =  state.increaseChildren()

    fun onChildrenMinus() = state.decreaseChildren()

    fun onYoungAdultsPlus() =  state.increaseYoungAdults()

    fun onYoungAdultsMinus() = state.decreaseYoungAdults()

    fun onInfantsPlus() = state.increaseInfants()

    fun onInfantsMinus() = state.decreaseInfants()

    /**
     * Each option is set from an equality test, so the matching cabin is checked and the other
     * three cleared; any other class leaves all four unchecked.
     */
    private fun updateBookingClass(bookingClass: CabinClass) {
        uiComponent.setEconomyChecked(bookingClass == CabinClass.ECONOMY)
        uiComponent.setPremiumEconomyChecked(bookingClass == CabinClass.PREMIUM_ECONOMY)
        uiComponent.setBusinessChecked(bookingClass == CabinClass.BUSINESS)
        uiComponent.setFirstClassChecked(bookingClass == CabinClass.FIRST_CLASS)
    }

    private fun handleChange(event: PassengerSelectionEvent.SelectionConfirmed) {
        host.run {
            searchViewModel.setPassengers(event.adultsCount, event.youngAdultsCount, event.childrenCount, event.infantsCount, event.bookingClass)
            // the returned flag is not used here
            isAttached()
        }
    }

    fun onTypeConfirmClick() = state.confirmSelection()

    fun selectBusiness() = state.selectBookingClass(CabinClass.BUSINESS)

    fun selectEconomy() = state.selectBookingClass(CabinClass.ECONOMY)

    fun selectFirstClass() = state.selectBookingClass(CabinClass.FIRST_CLASS)

    fun selectPremiumEconomy() = state.selectBookingClass(CabinClass.PREMIUM_ECONOMY)

    fun onEvent(event: PassengerSelectionEvent) {
        Logger2.log("Passenger chooser event: $event")
        when (event) {
            is PassengerSelectionEvent.SelectionConfirmed -> handleChange(event)
        }
    }

    /**
     * Renders the counts first, then the cabin options, then hands the info message to the state.
     */
    fun onPassengerSelectionUiModel(uiModel: PassengerSelectionUiModel) {
        uiComponent.renderUiModel(uiModel)
        updateBookingClass(uiModel.bookingClass)
        state.showPassengerInfo(uiModel.passengerInformation)
    }
}
