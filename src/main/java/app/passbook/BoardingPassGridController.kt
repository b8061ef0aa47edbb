/*
 * Decides how one leg's passenger grid scrolls and when the active passenger is recomputed, using
 * state pushed from BoardingPassGridPresenter and events from its scroll listener. Scroll states
 * since the last idle are kept in a list shared by onScrollStateChanged and onScrolled.
 */
package app.passbook

import androidx.recyclerview.widget.RecyclerView
import boardingpass.model.BoardingPassGridStateUiModel
import uicomponent.UiComponentHolder

class BoardingPassGridController :
    UiComponentHolder<BoardingPassGridPresenter>() {

    /**
     * Scroll states seen since the last idle, cleared on idle or after a drag-triggered update.
     */
    private val scrollStates = ArrayList<Int>()

    private fun scrollToSelectedPassenger(selectedPassengerIndex: Int, isRestoredState: Boolean) {
        // A restored state jumps without animation; a fresh selection animates.
        if (isRestoredState) {
            uiComponent.scrollToPassenger(selectedPassengerIndex)
        } else {
            uiComponent.smoothScrollToPassenger(selectedPassengerIndex)
        }
    }

    fun onGridStateChanged(
        legIndexOnGrid: Int,
        gridStateUiModel: BoardingPassGridStateUiModel
    ) {
        val legIndex = gridStateUiModel.legIndex
        val passengerState = gridStateUiModel.passengerState
        val passengerIndex = passengerState.passengerIndex
        val hasChanged = passengerState.hasChanged
        val isRestoredState = passengerState.isRestored

        // Scrolls when the model's leg differs from this grid's leg or the passenger changed. For
        // example, legIndex 1 on grid 0 scrolls even if hasChanged is false.
        if ((legIndex != legIndexOnGrid) or hasChanged) {
            scrollToSelectedPassenger(passengerIndex, isRestoredState)
        }
    }

    fun onScrollStateChanged(newScrollState: Int) {
        scrollStates.add(newScrollState)
        if (newScrollState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollStates.clear()
            uiComponent.updateActivePassenger()
        }
    }

    fun onScrolled() {
        uiComponent.updateScrollHintVisibility()
        if (scrollStates.isNotEmpty()) {
            // A drag since the last idle means the user moved the list, so the active passenger
            // updates while scrolling, not only at idle.
            if (scrollStates.contains(RecyclerView.SCROLL_STATE_DRAGGING)) {
                uiComponent.updateActivePassenger()
                scrollStates.clear()
            }
        }

    }

    fun onLegSelectionChanged(selectedIndex: Int, legIndexOnGrid: Int) {
        uiComponent.apply {
            // Only the grid matching the selection listens to scrolls; the others stop any running
            // scroll.
            if (selectedIndex == legIndexOnGrid) {
                updateScrollHintVisibility()
                addScrollListener()
            } else {
                stopScroll()
            }
        }
    }

}
