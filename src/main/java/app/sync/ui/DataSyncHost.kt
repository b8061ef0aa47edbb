/*
 * A base view that also supplies a data sync view model and view.
 */
package app.sync.ui

import app.base.BaseView
import com.ixlelia.lhgroupapp.ui.view.DataSyncView

interface DataSyncHost : BaseView {
    val dataSyncViewModel: DataSyncViewModel
    val dataSyncView: DataSyncView
}
