/*
 * Connects a DataSyncHost's view to its view model's LiveData. The global section of uiState
 * drives the rendered indicator and the content description, and authState drives visibility. When
 * the feature flag allows it, a click opens a popup showing the whole ui model. Every observer is
 * bound to the host's lifecycle owner, so updates stop when that owner does.
 */
package app.datasync2

import androidx.lifecycle.LiveData
import app.config5.FeatureConfig
import app.datasync2.model.DataSyncUiModel
import app.livedata.map
import app.livedata.toNonNullLiveData
import app.sync.ui.DataSyncHost
import app.ui.extension.showIf
import com.ixlelia.lhgroupapp.ui.view.DataSyncView
import datasync.ui.DataSyncStateRenderer
import datasync.ui.DataSyncStatusPopup

/**
 * Controls UI elements which are used for displaying DataSyncData
 */
class DataSyncViewBinder(
        private val dataSyncViewController: DataSyncStateRenderer,
        private val featureConfig: FeatureConfig) {

    fun bind(host: DataSyncHost) {
        val view = host.dataSyncView
        bindGlobalState(host, view)
        bindSyncTime(host, view)

        if (featureConfig.isDataSyncPopupEnabled()) {
            bindClickListener(host, view)
        } else {
            // With the popup disabled, the view is made non-clickable so taps have no effect and
            // no listener is attached.
            view.isClickable = false
        }
    }

    private fun bindSyncTime(host: DataSyncHost, view: DataSyncView) {
        val visibility = host.dataSyncViewModel.authState
        val owner = host.lifecycleOwner()
        // Each emitted authState value is passed to showIf, which decides whether the view is
        // shown.
        visibility.observe(owner, view::showIf)
    }

    private fun bindGlobalState(host: DataSyncHost, view: DataSyncView) {
        val globalState = host.dataSyncViewModel.uiState
                .map(DataSyncUiModel::global).toNonNullLiveData()
        val owner = host.lifecycleOwner()

        globalState
                .observe(owner) { uiModel ->
                    dataSyncViewController.render(view, uiModel.state)
                    // Updated on every emission, so accessibility text stays in step with the
                    // rendered state.
                    view.contentDescription = uiModel.description
                }
    }

    private fun bindClickListener(host: DataSyncHost, view: DataSyncView) {
        view.setOnClickListener {
            // The popup receives the LiveData itself rather than a snapshot, and a new popup is
            // created on each click.
            showSyncDropDown(host.dataSyncViewModel.uiState, view)
        }
    }

    private fun showSyncDropDown(uiModel: LiveData<DataSyncUiModel>, view: DataSyncView) {
        DataSyncStatusPopup(view.context)
                .setUiModel(uiModel)
                .showAsDropDown(view)
    }
}
