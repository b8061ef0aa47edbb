package banner.aldelix

import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme2.AppTheme
import ui.banner2.AldeLixUserTopBanner

/**
 * Builds the compose view of the internal beta banner for a host screen; the host places it (in
 * its app bar) after bind.
 */
class BannerComposer {

    lateinit var host: BannerHost

    /** Unset until bind; reading it earlier throws. */
    lateinit var composeView: ComposeView

    fun bind(host: BannerHost) {
        this.host = host
        composeView = ComposeView(host.getViewContext())
        composeView.setContent {
            AppTheme {
                val state by host.viewModel.uiState.collectAsStateWithLifecycle()
                AldeLixUserTopBanner(state.uiModel)
            }
        }
    }
}
