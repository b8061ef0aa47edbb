/*
 * Wires the boarding-pass screen to its view model: attachHost binds the toolbar, attaches the leg
 * grid and the pax selector, then observes the view model's live data. Passenger and leg lists
 * pass through BoardingPassController, which calls back into updateLegCount, selectPassengerIndex,
 * showBrasaRenModels and refreshSelectionState, while selection and visibility updates go straight
 * to the selector. The controller receives this presenter in onAttached, so attachment must happen
 * before any of those callbacks fire.
 */
package boardingpass

import app.flight.ui.FlightAirportsUiModel
import app.flight.ui.LegGridComponent
import app.livedata.toNonNullLiveData
import app.navigation4.TitleResolver
import app.res.AppDimenResources
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.dimens.pageMargin
import app.ui.extension.updateBottomPadding
import app.ui.lifecycle.UiComponent
import app.boardingpass.model.BoardingPassUiModel
import ui.brasaren.model.PassengerUiModel as BrasaRenModel
import brasaren.BrasaRenStateUiModel
import ui.brasaren.BrasaRenView

class BoardingPassPresenter(
    val uiController: BoardingPassController,
    private val gridOfLegsUiComponent: LegGridComponent,
    private val brasaRenUiComponent: BrasaRenView,
    private val webViewTitleProvider: TitleResolver,
    private val toolbarConfigurator: CollapsingToolbarBinder,
) : UiComponent<BoardingPassHost>() {

    override fun onDetach() {
        // The leg grid is detached before the base detach, the reverse of attachHost, where it is
        // attached after the base call.
        gridOfLegsUiComponent.onDetach()
        super.onDetach()
    }

    override fun onAttached() {
        uiController.setUiComponent(this)
    }

    override fun attachHost(host: BoardingPassHost) {
        // The base call stores the host, which every later step reads; observers are registered
        // last so the selector listener and the grid already exist when values arrive.
        super.attachHost(host)
        bindToolbar()
        gridOfLegsUiComponent.attachHost(host)
        bindBrasaRen()
        observeUiState()
    }

    private fun bindToolbar() {
        // The title is resolved once from the host's title id when the toolbar is bound.
        val title = webViewTitleProvider.titleFor(host.titleId)
        toolbarConfigurator.bindCollapsingToolbar(
            host.bannerUiState,
            ToolbarConfiguration(
                hasExitButton = true,
                hasFeedbackButton = true,
                hasDataSyncStatus = true,
                title = title,
                withParallaxView = true,
            ),
        )
    }

    private fun bindBrasaRen() {
        brasaRenUiComponent.attachTo(host.brasaRenView)
        // Taps in the selector go to setSelectedPassengerIndexByBrasaRen, not to
        // setSelectedPassengerIndex.
        brasaRenUiComponent.setOnPaxSelectedListener(PaxIndexFunction(host.viewModel))
    }

    private fun observeUiState() {
        // Passenger and airport lists go to the controller, selection and visibility go straight
        // to the selector, and the host's flattened grid goes to the controller for tracking.
        val viewModel = host.viewModel
        observe(viewModel.brasaRenStates.toNonNullLiveData(), BrasaRenModelsFunction(uiController))
        observe(viewModel.selectionLiveData.toNonNullLiveData(), SelectionFunction(brasaRenUiComponent))
        observe(viewModel.showBrasaRen.toNonNullLiveData(), VisibilityFunction(brasaRenUiComponent))
        observe(viewModel.airports.toNonNullLiveData(), AirportModelsFunction(uiController))
        observe(host.toolbarContent.flatGrid.toNonNullLiveData(), FlattenedGridFunction(uiController))
    }

    /**
     * Padding appears only when there is more than one passenger. For example, 2 passengers get
     * pageMargin(pagerBottomPadding), while 1 or 0 get 0. This matches the threshold in
     * showBrasaRen.
     */
    private fun updatePagerPosition(listSize: Int) {
        val pager = host.primaryPager
        pager.updateBottomPadding(
            if (listSize > 1) pager.pageMargin(AppDimenResources.pagerBottomPadding) else 0
        )
    }

    private fun showSelection(uiModel: BrasaRenStateUiModel) {
        brasaRenUiComponent.applyState(uiModel)
    }

    fun onContinue() {
        uiController.onContinue()
    }

    fun selectPassengerIndex(index: Int) {
        // Builds the selector state with the trailing flag; taps in the selector use the
        // leading-flag variant instead.
        host.viewModel.selectPassenger(index)
    }


    fun updateLegCount(numberOfLegs: Int) {
        gridOfLegsUiComponent.onPagerSizeChanged(numberOfLegs)
    }

    fun showBrasaRenModels(uiModelList: List<BrasaRenModel>) {
        brasaRenUiComponent.setPassengers(uiModelList)
        // Bottom padding is recalculated from the new passenger count each time the list changes.
        updatePagerPosition(uiModelList.size)
    }

    /**
     * After the passenger list is replaced, the last selection is applied again so the selector
     * shows it on the new items; nothing happens while no selection has been set.
     */
    fun refreshSelectionState() {
        host.viewModel.selectionLiveData.value?.let { selection ->
            showSelection(selection)
        }
    }

    /**
     * These small callable classes adapt observer and listener signatures, each holding only the
     * object it forwards to.
     */
    private class PaxIndexFunction(private val viewModel:BoardingPassViewModel) : (Int) -> Unit {
        override fun invoke(paxIndex: Int) {
            viewModel.setSelectedPassengerIndexByBrasaRen(paxIndex)
        }

    }

    private class BrasaRenModelsFunction(private val controller:BoardingPassController) :
        (List<BrasaRenModel>) -> Unit {
        override fun invoke(brasaRen: List<BrasaRenModel>) {
            controller.onBrasaRenUiModel(brasaRen)
        }

    }

    private class SelectionFunction(private val brasaRen: BrasaRenView) :
        (BrasaRenStateUiModel) -> Unit {
        override fun invoke(state: BrasaRenStateUiModel) {
            brasaRen.applyState(state)
        }

    }

    private class VisibilityFunction(private val brasaRen: BrasaRenView) : (Boolean) -> Unit {
        override fun invoke(show: Boolean) {
            brasaRen.setVisible(show)
        }

    }

    private class AirportModelsFunction(private val controller: BoardingPassController) :
        (List<FlightAirportsUiModel>) -> Unit {
        override fun invoke(model: List<FlightAirportsUiModel>) {
            controller.onAirportsUiModel(model)
        }

    }

    private class FlattenedGridFunction(private val controller: BoardingPassController) : (List<BoardingPassUiModel>) -> Unit {
        override fun invoke(flatGrid: List<BoardingPassUiModel>) {
            controller.onFlattenedGridUpdated(flatGrid)
        }

    }

}
