/*
 * Contract for drawing a DataSyncState onto a DataSyncView.
 */
package datasync.ui

import datasync.DataSyncState
import com.ixlelia.lhgroupapp.ui.view.DataSyncView

interface DataSyncStateRenderer {

    fun render(dataSyncView: DataSyncView, state: DataSyncState)
}
