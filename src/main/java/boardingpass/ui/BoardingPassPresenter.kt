/*
 * Connects the boarding pass screen host to its list adapter and sends adapter clicks on to
 * BoardingPassPresenterUi. When a host is attached, it gives the adapter the recycler view and
 * screen state, wires the adapter's three callbacks to controller methods, then observes row data
 * and pushes each update into the adapter. onAttached registers this presenter with the
 * controller, which reaches the screen through this presenter's host. Progress is shown by writing
 * to the view model's loading state, and lifecycle resume and pause are passed through to the
 * adapter.
 */
package boardingpass.ui

import androidx.recyclerview.widget.RecyclerView
import app.boardingpass.ui.BoardingPassAdapter
import app.livedata.toNonNullLiveData
import app.ui.lifecycle.UiComponent

class BoardingPassPresenter(
    private val uiController: BoardingPassPresenterUi,
    private val adapterUiComponent: BoardingPassAdapter
) : UiComponent<BoardingPassView>() {

    /**
     * Set only in bindRecyclerView, so reading it before attachHost throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    override fun onAttached() {
        uiController.setUiComponent(this)
    }

    override fun attachHost(host: BoardingPassView) {
        super.attachHost(host)
        // Binding comes first so the adapter has its recycler view and callbacks before
        // observeState can deliver the first rows.
        bindRecyclerView()
        observeState()
    }

    private fun bindRecyclerView() {
        recyclerView = host.recyclerView
        adapterUiComponent.attach(recyclerView, host.getScreenState())
        val adapterActions = adapterUiComponent.getActions()
        adapterActions.fileCallback = uiController::onAddToWalletItemClick
        adapterActions.bookingCallback = uiController::onUrlItemClick
        adapterActions.tracker.callback = uiController::onPrimaryPlaceHolderButtonClick
    }

    private fun observeState() {
        // The host's itemLimit is passed to the state holder as the row limit, and orEmpty turns a
        // null row list into an empty list so setData always gets a list.
        host.stateHolder.getRowLiveData(host.itemLimit).toNonNullLiveData()
            .observe(host.lifecycleOwner()) { data ->
                adapterUiComponent.setData(data.orEmpty())
            }
    }

    fun showProgress() {
        // hideProgress writes false to the same loading state.
        host.viewModel.loadingState.value = true
    }

    fun hideProgress() {
        host.viewModel.loadingState.value = false
    }

    fun onResume() {
        adapterUiComponent.onResume()
    }

    fun onPause() {
        adapterUiComponent.onPause()
    }
}
