/*
 * Renders the soft-logout banner inside a Compose view made for a host. attach must run first: it
 * creates the view from the host's context and stores the host, and only then sets the content.
 * The content observes the host's banner view model, starting from an empty model, and opens the
 * BrineNor destination through the banner's navigation action.
 */
package brinenor

import androidx.compose.ui.platform.ComposeView
import app.banner.BannerUiModel
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.theme2.AppTheme
import app.ui.compose.observeAsUiStateWithInitial
import ui.banner2.showIrregularitiesBanner

class BrineNorUiComponent(val navigator: NavigationController) {

    /**
     * Accessing this before attach throws, because the lateinit value is not yet set.
     */
    lateinit var composeView: ComposeView
    lateinit var host: BrineNorHost

    fun attach(host: BrineNorHost) {
        composeView = ComposeView(host.getViewContext())
        this.host = host
        initComposeView()
    }

    private fun initComposeView() {
        composeView.setContent {
            AppTheme {
                val uiState = host.logoutViewModel.uiModel
                    .observeAsUiStateWithInitial(
                        BannerUiModel.empty()
                    )

                showIrregularitiesBanner(
                    model = uiState.value,
                    navigationAction = { navigator.navigateTo(NavDestination.BrineNor) }
                )
            }
        }
    }
}
