package app.config

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.base.BaseView

/**
 * RefreshHost defines a contract for Views that implement refresh control.
 */
interface RefreshHost : BaseView {
    /**
     * Layout whose spinner and enabled state PullToRefreshController drives.
     */
    val refreshLayout: SwipeRefreshLayout
    val syncViewModel: SyncStateViewModel
}
