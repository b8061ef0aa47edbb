/*
 * Hosts the banner in a ComposeView built from the host's context. attach must run first, because
 * both lateinit fields are set there. The content then recomposes whenever the view model's banner
 * changes.
 */
package app.gardavio

import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import app.theme2.AppTheme
import app.ui.compose.observeAsUiState

class GardaVioBannerUiComponent {

    lateinit var host: GardaVioBannerHost

    lateinit var composeView: ComposeView

    fun attach(host: GardaVioBannerHost) {
        this.host = host
        composeView = ComposeView(host.getViewContext())
        observeCancelledBannerData()
    }

    private fun  observeCancelledBannerData() {
        composeView.setContent {
            // Banner clicks read the latest model, so navigation and dismissal use the currently
            // shown bound.
            val bannerValue by host.gardaVioBannerViewModel.banner.observeAsUiState()
            AppTheme.groupAppTheme {
                GardaVioTopBanner(
                    gardaVioBannerUiModel = bannerValue,
                    onPrimaryAction = { host.navigateToBound(bannerValue.gardaVioBannerId.bound.id) },
                    onDismiss = { host.onGardaVioBannerDismissed(bannerValue.gardaVioBannerId) }
                )
            }
        }
    }
}
