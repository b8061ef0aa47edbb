/*
 * Relays presenter events to the host view and its view model, reaching both through uiComponent,
 * which IrregularityPresenter sets in onAttached before any of these methods can use it.
 */
package app.irregularity.presentation

import uicomponent.UiComponentHolder

class IrregularityController : UiComponentHolder<IrregularityPresenter>() {

    fun reloadData() {
        uiComponent.host.viewModel.refresh(uiComponent.host.boundId)
    }

    fun onNumberOfLegsChange(numberOfLegs: Int) {
        val presenter = uiComponent
        presenter.onPagerSizeChanged(numberOfLegs)
        // After the grid is resized, re-sends the pager's current item so the view model's
        // selected index matches the resized pager.
        uiComponent.onPageSelected(presenter.host.primaryPager.currentItem)
    }

    fun openBound(boundId: String) {
        uiComponent.host.openBoundSolution(boundId)
    }

    fun handleEvent(event: FlightDetailAction) {
        val view = uiComponent.host
        return when (event) {
            is FlightDetailAction.ShareFlightDetails -> view.showFlightDetails(event.flight, view.getViewContext())
        }
    }
}
