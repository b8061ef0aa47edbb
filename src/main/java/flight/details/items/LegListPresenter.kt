/*
 * Binds the leg list to its view. On bind it restores the adapter with the host's recycler view,
 * its screen state and a callbacks object that routes adapter events to LegListController. It then
 * observes the view model, sets the divider background and listens for scrolls. The controller
 * calls back into the public methods here to swap the item animator, push new leg models and
 * update the refresh flag.
 */
package flight.details.items

import androidx.core.view.ViewCompat
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.RecyclerView
import app.res.RecyclerDividerConstants
import app.flightdetails.FlightDetailsCallbacks
import app.flightdetails.FlightDetailsLegAdapterUiModel
import app.flightdetails.FlightDetailsListeners
import app.livedata.filter
import app.livedata.toNonNullLiveData
import app.ui.lifecycle.UiComponent
import decoration.RecyclerDecorations

class LegListPresenter(
    val uiController: LegListController,
    private val adapterUiComponent: FlightDetailsLegController
) : UiComponent<LegListView>() {

    /**
     * Built once per presenter and handed to the adapter in restoreState, so adapter events reach
     * the controller through these references.
     */
    private val callbacks =
        FlightDetailsCallbacks().apply {
            listeners = FlightDetailsListeners().apply {
                onSeatMap = uiController::onLiveAircraftTrackingClick
                onFlightStatus = uiController::onWifiClick
                onManageBooking = uiController::onInflightEntertainmentClick
                onOpen = uiController::onCardLongClick
                onClose = uiController::onBelveLioClick
                onBaggageInfo = uiController::onJalleVoClick
                onRetry = uiController::onRotationsClick
            }
            onAction = uiController::onEditIconClick
            onRefresh = uiController::onManageMyBookingClick
        }

    override fun onAttached() {
        // The controller reaches the view through this component, so this must run before any
        // controller handler.
        uiController.setUiComponent(this)
    }

    override fun bind(host: LegListView) {
        // Runs before the steps below, which all read host.
        super.bind(host)
        adapterUiComponent.restoreState(host.recyclerView, host.getScreenState(), callbacks)

        observeData()
        applyDividers()
        addScrollListener()
    }

    fun clearItemAnimator() {
        host.recyclerView.itemAnimator = null
    }

    fun refreshAdapter() {
        adapterUiComponent.refresh()
    }

    fun clearAdapterSelection() {
        adapterUiComponent.clearSelection()
    }

    fun postEnableItemAnimator(): Boolean {
        // Captures the current host for the posted runnable. The enabled flag is checked only when
        // the runnable runs, and the returned Boolean is what View.post reports about queueing it.
        val view = host
        return view.recyclerView.post {
            if (view.isItemAnimatorEnabled) {
                view.recyclerView.itemAnimator = PassengerItemAnimator()
            }
        }
    }

    fun updateScrollState(scrolled: Boolean) {
        host.viewModel.refreshEnabled.value = scrolled
    }

    fun bindUiModel(uiModel: FlightDetailsLegAdapterUiModel) {
        adapterUiComponent.updateModel(uiModel)
    }

    private fun addScrollListener() {
        host.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                uiController.onScrolled()
            }
        })
    }

    private fun applyDividers() {
        ViewCompat.setBackground(
            host.recyclerView,
            RecyclerDecorations.create(
                host.recyclerView,
                RecyclerDividerConstants.DIVIDER
            )
        )
    }

    private fun observeData() {
        host.viewModel.run {
            // The leg LiveData is fetched once, for the index present at bind time; null values
            // are dropped.
            getLeg(host.selectedLegIndex).toNonNullLiveData()
                .observe(host.requireViewLifecycle()) {
                    uiController.onUiModelReceived(it ?: return@observe)
                }
            // Repeated values are skipped and only this page's leg index passes, so the controller
            // is notified only when this leg becomes selected.
            selectedIndex.toNonNullLiveData().distinctUntilChanged()
                .filter { it == host.selectedLegIndex }
                .observe(host.requireViewLifecycle()) {
                    uiController.onSelectedLegIndexOnGrid(it)
                }
        }

    }
}
