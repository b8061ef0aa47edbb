/*
 * Reacts to view-model emissions that the presenter forwards: it pushes leg and passenger updates
 * back into the presenter and sends analytics for the flattened grid and for a change of entry
 * point. Every member reaches the presenter through uiComponent, so nothing here works until the
 * presenter has called setUiComponent in its onAttached.
 */
package boardingpass

import app.analytics.AnalyticsTracker
import app.flight.ui.FlightAirportsUiModel
import app.boardingpass.model.BoardingPassUiModel
import ui.brasaren.model.PassengerUiModel as BrasaRenModel
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import lorvato.boardingpass.mapper.BoardingPassSummaryMapper
import uicomponent.UiComponentHolder

class BoardingPassController(
    private val trackingDataMapper: BoardingPassSummaryMapper,
    private val trackingManager: AnalyticsTracker,
) : UiComponentHolder<BoardingPassPresenter>() {

    /**
     * Resolved once on first use through uiComponent.host, so it cannot be read before the
     * presenter is attached.
     */
    private val viewModel: BoardingPassViewModel by lazy {
        uiComponent.host.viewModel
    }

    private val host by lazy {
        uiComponent.host
    }

    /**
     * Tracks and stores the way of entry only when it differs from the one the view model holds,
     * so repeated continues from the same entry send no second event; entries other than the two
     * notification types are stored without being tracked.
     */
    private fun trackAndSetWayOfEntry() {
        if (!isCurrentWayOfEntry(host.wayOfEntry)) {
            when (host.wayOfEntry) {
                FragmentWayOfEntry.NOTIFICATION_BOARDING_PASS -> trackingManager.trackToggleOn()
                FragmentWayOfEntry.NOTIFICATION_BOARDING_OPEN -> trackingManager.trackOnboardingStart()
                else -> {
                }
            }
            viewModel.updateWayOfEntry(host.wayOfEntry)
        }
    }

    private fun isCurrentWayOfEntry(wayOfEntry: FragmentWayOfEntry): Boolean =
        wayOfEntry == viewModel.wayOfEntry


    fun onAirportsUiModel(uiModel: List<FlightAirportsUiModel>) {
        uiComponent.updateLegCount(uiModel.size)
        uiComponent.selectPassengerIndex(uiComponent.host.legCount)
    }

    fun onFlattenedGridUpdated(flattenedGrid: List<BoardingPassUiModel>) {
        // The whole flattened grid is summarized into one tracking payload for each emission.
        val trackingData = trackingDataMapper.summarize(flattenedGrid)
        trackingManager.trackData(trackingData)
    }

    fun onBrasaRenUiModel(uiModelList: List<BrasaRenModel>) {
        uiComponent.showBrasaRenModels(uiModelList)
        uiComponent.refreshSelectionState()
    }

    fun onContinue() {
        uiComponent.host.viewModel.loadBookings()
        trackAndSetWayOfEntry()
    }

}
