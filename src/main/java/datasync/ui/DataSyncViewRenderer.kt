/*
 * Maps each sync state to one view call: Success and Error show their icons, and Loading shows the
 * loading indicator.
 */
package datasync.ui

import datasync.DataSyncState
import com.ixlelia.lhgroupapp.ui.view.DataSyncView

class DataSyncViewRenderer : DataSyncStateRenderer {

    override fun render(dataSyncView: DataSyncView, state: DataSyncState) {
        when (state) {
            is DataSyncState.Success -> dataSyncView.showSuccessIcon()
            is DataSyncState.Loading -> dataSyncView.showLoading()
            is DataSyncState.Error -> dataSyncView.showErrorIcon()
        }
    }
}
