/*
 * Turns pulls and sync-state updates into spinner calls on its PullToRefreshController.
 */
package app.config

import app.logger.Logger2
import uicomponent.UiComponentHolder

class RefreshUiController : UiComponentHolder<PullToRefreshController>() {

    private val cond: Boolean
        get() = uiComponent.host.syncViewModel.isRefreshing()

    private fun triggerRefresh() {
        uiComponent.host.syncViewModel.refresh()
    }

    fun onRefreshRequested() {
        triggerRefresh()
        uiComponent.startRefreshing()
    }

    fun onSynchronizationStateChange(isInProgress: Boolean) {
        Logger2.log("onSynchronizationStateChange $isInProgress")
        // An in-progress sync shows the spinner only when the refreshing flag is already set, so
        // syncs not started by a pull stay hidden; a finished sync always hides it.
        when {
            isInProgress && cond -> uiComponent.startRefreshing()
            !isInProgress -> uiComponent.stopRefreshing()
        }
    }

}
