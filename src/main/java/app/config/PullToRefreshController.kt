/*
 * Connects a host's SwipeRefreshLayout to a RefreshUiController. A user pull calls
 * onRefreshRequested, and sync-state LiveData updates are forwarded to
 * onSynchronizationStateChange. The controller answers with startRefreshing or stopRefreshing,
 * which set both the spinner and the view model's refreshing flag. onAttached hands this component
 * to the controller so those callbacks can reach it.
 */
package app.config

import androidx.lifecycle.Observer
import app.res.ColorResources
import app.ui.lifecycle.UiComponent
import app.ui.util.RecyclerDecorations
import com.ixlelia.lhgroupapp.ui.view.NonDraggableAppBarLayout

class PullToRefreshController(protected open val uiController: RefreshUiController) :
    UiComponent<RefreshHost>() {

    private var appBarLayout: NonDraggableAppBarLayout? = null

    private fun setupSwipeRefresh() = with(host.refreshLayout) {
        setColorSchemeColors(RecyclerDecorations.resolveColor(this, ColorResources.refreshIndicatorColor))
        // The refresh listener is registered only if the layout is enabled at this moment;
        // enabling the layout later does not add one.
        if (isEnabled) {
            setOnRefreshListener {
                uiController.onRefreshRequested()
            }
        }
        setProgressViewOffset(false, 0, PTR_MAX_ANIMATION_SIZE)
    }

    companion object {
        const val PTR_MAX_ANIMATION_SIZE = 200
    }

    private fun observeSyncState() {
        host.syncViewModel.getSyncState().observe(host.lifecycleOwner(), Observer {
            uiController.onSynchronizationStateChange(it)
        })
    }

    private fun observeAppBarScroll() {
        // While a refresh is showing, the layout is left as it is, so collapsing the app bar
        // cannot disable it mid-refresh; otherwise pulling is allowed only when the app bar is
        // EXPANDED.
        appBarLayout?.onScrollStateChangeListener = { state ->
            host.refreshLayout.takeIf { !it.isRefreshing }?.apply {
                isEnabled = state == NonDraggableAppBarLayout.ScrollState2.EXPANDED
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        appBarLayout?.onScrollStateChangeListener = null
        appBarLayout = null
    }

    override fun onAttached() {
        uiController.setUiComponent(this)
    }

    fun startRefreshing() {
        // The view model flag is set along with the spinner so that RefreshUiController's check
        // can tell a pull-started sync apart.
        host.refreshLayout.isRefreshing = true
        host.syncViewModel.setRefreshing(true)
    }

    fun stopRefreshing() {
        host.refreshLayout.isRefreshing = false
        host.syncViewModel.setRefreshing(false)
    }

    open fun attach(host: RefreshHost) {
        super.attachHost(host)
        setupSwipeRefresh()
        observeSyncState()
    }

    fun attachHostWithAppBar(host: RefreshHost, appBarLayout: NonDraggableAppBarLayout) {
        // attach runs first because it sets host, which the scroll listener reads.
        attach(host)
        this.appBarLayout = appBarLayout
        observeAppBarScroll()
    }

}
