/*
 * Maps a data sync state onto the view: only Loading shows the loading indicator, while Success
 * and Error both hide everything.
 */
package app.datasync4

import com.ixlelia.lhgroupapp.ui.view.DataSyncView
import datasync.DataSyncState

class DataSyncStateRenderer : datasync.ui.DataSyncStateRenderer {
    override fun render(dataSyncView: DataSyncView, state: DataSyncState) {
        when (state) {
            is DataSyncState.Success ->
                dataSyncView.hideAll()
            is DataSyncState.Loading ->
                dataSyncView.showLoading()
            is DataSyncState.Error ->
                dataSyncView.hideAll()
        }
    }
}
