/*
 * Renders the data-sync banner of a host screen inside a ComposeView. bind must run before
 * anything else, since host and composeView are lateinit; it creates the view from the host's
 * context and sets content that observes the host view model's banner state.
 */
package app.synchronization.banner

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.banner.BannerUiModel
import app.theme2.AppTheme
import app.ui.compose.observeAsUiState
import ui.banner2.showDataSyncBanner

class DataSyncBannerComponent {

    lateinit var host: DataSyncNotificationHost
    lateinit var composeView: ComposeView

    fun bind(host: DataSyncNotificationHost) {
        this.host = host
        this.composeView = ComposeView(host.getViewContext())
        observeBannerContent()
    }

    private fun observeBannerContent() {
        composeView.setContent {
            AppTheme {
                val bannerUiModel by host.dataSyncNotificationViewModel.getBannerState()
                    .observeAsUiState(BannerUiModel.empty)
                showDataSyncBanner(
                    bannerUiModel = bannerUiModel,
                    onDismiss = remember(this) { { host.dismissBanner() } },
                )
            }
        }
    }

}
