/*
 * Drives the boarding pass RecyclerView for one leg. onAttach wires the host's list, a smooth
 * scroller and a background, then observes the view model's grid state and selected index and
 * forwards them with host.itemLimit to BoardingPassGridController. The controller in turn calls
 * the scroll, listener and active-passenger methods here. recyclerView and passengerScroller are
 * lateinit and set only in onAttach, so other methods need onAttach to have run first.
 */
package app.passbook

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.livedata.toNonNullLiveData
import app.res.RecyclerDividerConstants
import androidx.core.content.ContextCompat
import app.ui.extension.isAtTop
import app.ui.lifecycle.UiComponent
import boardingpass.model.BoardingPassGridStateUiModel
import boardingpass.ui.BoardingPassPresenter

class BoardingPassGridPresenter(
    private val uiController: BoardingPassGridController,
    private val listUiComponent: BoardingPassPresenter,
    private val activePassengerController: CenterItemFinder
) :
    UiComponent<BoardingPassGridHost>() {

    companion object {}

    private lateinit var recyclerView: RecyclerView
    private lateinit var passengerScroller: LinearSmoothScroller
    private var scrollListener: RecyclerView.OnScrollListener? = null

    val controller: BoardingPassGridController
        get() = uiController


    override fun onAttached() {
        controller.setUiComponent(this)
    }

    /**
     * recyclerView must be assigned before the scroller and background read its context, and
     * observers start last so their callbacks find everything ready.
     */
    fun onAttach(host: BoardingPassGridHost) {
        super.attachHost(host)
        recyclerView = host.recyclerView
        createSmoothScroller()
        applyGridBackground()
        listUiComponent.attachHost(host)
        observeUiState()
    }

    private fun changeSelectedLegIndex(selectedLegIndexOnGrid: Int) {
        // host.itemLimit is passed as this grid's leg index.
        val itemLimit = host.itemLimit
        controller.onLegSelectionChanged(selectedLegIndexOnGrid, itemLimit)
    }

    private fun applyGridBackground() {
        val context = recyclerView.context
        val drawable = ContextCompat.getDrawable(context, RecyclerDividerConstants.gridBackground)
        ViewCompat.setBackground(recyclerView, drawable)
    }

    private fun createSmoothScroller() {
        passengerScroller = object : LinearSmoothScroller(recyclerView.context) {
            // Returns 300 for any distance dx instead of a time scaled by distance.
            override fun calculateTimeForScrolling(dx: Int) = 300
            override fun getVerticalSnapPreference(): Int {
                // -1 is SNAP_TO_START, aligning the target item with the top of the list.
                return -1
            }
        }
    }

    private fun observeUiState() {
        val viewModel = host.viewModel
        viewModel.gridState.observe(host.requireViewLifecycle(), ::updateLegState)
        viewModel.selectedIndex
            .toNonNullLiveData()
            .observe(host.requireViewLifecycle(), ::changeSelectedLegIndex)
    }

    private fun updateLegState(gridStateUiModel: BoardingPassGridStateUiModel) {
        val itemLimit = host.itemLimit
        controller.onGridStateChanged(itemLimit, gridStateUiModel)
    }

    fun stopScroll() {
        recyclerView.stopScroll()
    }

    fun showGridContent() {
        listUiComponent.onPause()
    }

    fun hideGridContent() {
        listUiComponent.onResume()
    }

    fun scrollToPassenger(passengerIndex: Int) {
        recyclerView.scrollToPosition(passengerIndex)
    }

    fun addScrollListener() {
        // Removes any earlier listener first, so repeated leg selections don't stack duplicate
        // listeners.
        this.scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                controller.onScrollStateChanged(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                controller.onScrolled()
            }
        }
        recyclerView.addOnScrollListener(scrollListener)
        this.scrollListener = scrollListener
    }

    fun updateActivePassenger() {
        // Uses the position CenterItemFinder returns and stores it in the view model with this
        // grid's leg index.
        val activePassengerIndex = activePassengerController.findCenterItemPosition(
            recyclerView
        )
        host.viewModel.selectLegAndPassenger(host.itemLimit, activePassengerIndex)
    }

    fun smoothScrollToPassenger(passengerIndex: Int) {
        passengerScroller.setTargetPosition(passengerIndex)
        // Does nothing when the RecyclerView has no layout manager.
        recyclerView.layoutManager?.startSmoothScroll(passengerScroller)
    }

    fun updateScrollHintVisibility() {
        // setValue writes synchronously and must run on the main thread; the flag is true whenever
        // the list is not at its top.
        host.viewModel.hasMultiplePassengersLiveData.setValue(!recyclerView.isAtTop())
    }
}
