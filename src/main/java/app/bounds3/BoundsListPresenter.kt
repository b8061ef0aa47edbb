/*
 * Connects the bounds list screen to its adapter, toolbar, pull-to-refresh and header components,
 * and routes list item actions to BoundsListController. attach binds the host and the child
 * components. onAttached then registers this presenter with the controller, sets the adapter up
 * with the host's list and starts observing the bounds presenter's state. Each state emission sets
 * the toolbar title from the disruption scenario and passes the model on to the adapter. Adapter
 * callbacks go through handlers that return true when they forwarded the action, and false when
 * the argument was not the subtype they expect.
 */
package app.bounds3

import androidx.recyclerview.widget.RecyclerView
import app.common.ResourceProvider
import app.flight.anomaly.DisruptionType
import irreg.ViewActionArgs as IrregItemActionTarget
import app.irregular.IrregularStage
import app.ui.lifecycle.UiComponent
import app.config.PullToRefreshController
import app.res.ResourceIds
import brinenor.BrineNorUiComponent
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration

class BoundsListPresenter(
    val uiController: BoundsListController,
    private val adapterUiComponent: IrregularStage,
    private val toolbarConfigurator: CollapsingToolbarBinder,
    private val pullToRefreshUiComponent: PullToRefreshController,
    private val brineNorUiComponent: BrineNorUiComponent,
    private val stringProvider: ResourceProvider
) : UiComponent<BoundsListView>() {

    /**
     * Null until onAttached stores the host's recycler view.
     */
    private var recyclerView: RecyclerView? = null

    private fun setupAdapter(fragment: BoundsListView) =
        adapterUiComponent.apply {

            setup(
                this@BoundsListPresenter.host.recyclerViewBinding.recyclerView,
                this@BoundsListPresenter.host.stageContext
            )

            // Maps adapter callbacks to controller calls. chatbotAction ends in showBoundRebook,
            // searchForAlternatives in openRebookForBound, refundAction in openChatbotForBound,
            // checkinAction in showBoundDetails and boardingPassAction in openBoundFlight.
            state.apply {
                checkinAction = { handleChangeBound(it) }
                serviceCenterAction = { handleNavigation() }
                passengersRightsAction = { handleSeatMap() }
                flightIrregularitiesInformationAction = { handleRefresh() }
                chatbotAction = { handleFlightDetails(it) }
                searchForAlternatives = { handleRebook(it) }
                travelByTrainAction = { handleCheckIn() }
                boardingPassAction = { handleTripUpdate(it) }
                refundAction = { handleChatbotEntry(it) }
            }
        }

    private fun configureAppBar()  {
        host.activityBinding.appBarLayout.addHeaderView(brineNorUiComponent.composeView)
    }

    private fun observeBounds() {
        // REBOOKING and both MISCONNECTED variants that include rebooking share one title. The
        // title is bound again on every emission, before the adapter gets the new model.
        observe(host.boundsPresenter.uiState) {
            when (it.scenario) {
                DisruptionType.CANCELLED -> showToolbarTitle(ResourceIds.titleCancelled)
                DisruptionType.REBOOKING, DisruptionType.MISCONNECTED_WITH_REBOOKING,
                DisruptionType.MISCONNECTED_AND_CANCELLED_WITH_REBOOKING -> showToolbarTitle(ResourceIds.titleRebooking)
                DisruptionType.MISCONNECTED_AND_CANCELLED -> showToolbarTitle(ResourceIds.titleMisconnectedAndCancelled)
                DisruptionType.MISCONNECTED -> showToolbarTitle(ResourceIds.titleMisconnected)
                DisruptionType.NONE -> showToolbarTitle(ResourceIds.titleNoIrregularity)
            }
            adapterUiComponent.updateUiModel(it)
        }
        host.boundsPresenter.selectBound(host.selectedBoundId)
    }

    /**
     * For example, a CheckIn argument returns false without calling the controller; only a
     * ChatAssistant argument opens the rebook chatbot.
     */
    private fun handleRebook(arg: IrregItemActionTarget) =
        if (arg is IrregItemActionTarget.ChatAssistant) {
            uiController.openRebookForBound(arg.boundId)
            true
        } else {
            false
        }

    private fun handleChatbotEntry(arg: IrregItemActionTarget) =
        if (arg is IrregItemActionTarget.ChatAssistant) {
            uiController.openChatbotForBound(arg.boundId)
            true
        } else {
            false
        }

    private fun handleChangeBound(arg: IrregItemActionTarget) =
        if (arg is IrregItemActionTarget.CheckIn) {
            uiController.showBoundDetails(arg.boundId)
            true
        } else {
            false
        }


    private fun handleTripUpdate(arg: IrregItemActionTarget)=
        if (arg is IrregItemActionTarget.BoardingPass) {
            uiController.openBoundFlight(arg.boundId, arg.flightId, arg.mbpCount)
            true
        } else {
            false
        }

    private fun handleFlightDetails(arg: IrregItemActionTarget) =
        if (arg is IrregItemActionTarget.ChatAssistant) {
            uiController.showBoundRebook(arg.boundId)
            true
        } else {
            false
        }

    /**
     * The handlers that take no argument always report the action as handled.
     */
    private fun handleRefresh(): Boolean {
        uiController.openBoundOptions()
        return true
    }

    private fun handleSeatMap(): Boolean {
        uiController.openSeatSelection()
        return true
    }

    private fun handleNavigation(): Boolean {
        uiController.openNavigation()
        return true
    }

    private fun handleCheckIn(): Boolean {
        uiController.openBoundHelp()
        return true
    }

    /**
     * Builds a fresh collapsing toolbar configuration with a back button and the formatted title
     * string each time it is called.
     */
    private fun showToolbarTitle(titleId: Int) {
        with(host.activityBinding) {
            toolbarConfigurator.bindCollapsingToolbar(
                binding = componentCollapsingToolbar,
                configuration = ToolbarConfiguration(
                    hasBackButton = true,
                    title = stringProvider.getStringFormatted(titleId))
            )
        }
    }

    /**
     * attachHost runs first because setupAdapter reads the recycler view binding and the stage
     * context from host.
     */
    fun attach(host: BoundsListView) {
        super.attachHost(host)
        setupAdapter(host)
        pullToRefreshUiComponent.bind(host)
        brineNorUiComponent.attach(host)
        configureAppBar()
    }

    override fun onDetach() {
        super.onDetach()
        pullToRefreshUiComponent.onDetach()
    }

    /**
     * Re-syncs the way of entry through the controller, which does nothing when the view's entry
     * already matches the presenter's.
     */
    fun onRefresh() = uiController.refreshWayOfEntry()

    fun showAdapterMessage(text: String) {
        adapterUiComponent.updateCounterText(text)
    }

    /**
     * setUiComponent comes first because the controller reads the bounds presenter and the view
     * through this component when adapter actions fire. The adapter is set up again here with
     * host.listRecyclerView.
     */
    override fun onAttached() {
        uiController.setUiComponent(this)
        recyclerView = host.recyclerViewBinding.recyclerView
        adapterUiComponent.setup(
            host.listRecyclerView,
            host.stageContext
        )
        observeBounds()
    }
}
