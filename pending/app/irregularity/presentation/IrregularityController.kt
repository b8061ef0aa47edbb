package app.irregularity.presentation

import uicomponent.UiComponentHolder

class IrregularityController : UiComponentHolder<IrregularityPresenter>() {

    fun reloadData() {
        host.host.viewModel.refresh()
    }

    /**
     * The pager is resized first. The current item is then re-sent as the selected index so the
     * view model matches the resized pager.
     */
    fun onNumberOfLegsChange(numberOfLegs: Int) {
        val presenter = host
        presenter.onPagerSizeChanged(numberOfLegs)
        host.onPageSelected(presenter.host.currentPagerItem)
    }

    fun openBound(boundId: String) {
        host.host.openBoundSolution(boundId)
    }

    fun handleEvent(event: FlightDetailAction) {
        val view = host.host
        return when (event) {
            is FlightDetailAction.ShareFlight -> view.showFlightDetails(event.flight, view.requireContext())
        }
    }
}
