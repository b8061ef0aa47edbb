/*
 * Wires the screen's view once its host is attached. It registers itself with the controller,
 * attaches the other UI component to the host, and then binds the collapsing toolbar and the
 * Compose content. The content collects the host's UI model with lifecycle awareness and asks for
 * a refresh on entry. It routes item clicks to the controller and scroll positions back to the UI
 * state.
 */
package app.moreMenu

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.coroutineScope
import app.common.ResourceProvider
import app.res.ResourceIds
import app.theme2.AppTheme
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.extension.addComposeViewAt
import app.ui.lifecycle.UiComponent
import app.moremenu2.moreMenuView
import kotlinx.coroutines.launch
import brinenor.BrineNorUiComponent

internal class MoreMenuFragmentUiComponent(
    val uiController: MoreMenuController,
    private val brineNorUiComponent: BrineNorUiComponent,
    private val toolbarConfigurator: CollapsingToolbarBinder,
    private val stringProvider: ResourceProvider,
) : UiComponent<MoreMenuPresenter>() {
    /**
     * The controller and the other component are attached before initialize, because bindToolbar
     * reads that component's composeView and item clicks go through the controller's uiComponent.
     */
    override fun onAttached() {
        uiController.attach(this)
        brineNorUiComponent.attach(host)
        initialize()
    }

    private fun initialize() {
        bindToolbar()
        bindContent()
    }

    private fun bindToolbar() {
        toolbarConfigurator.bindCollapsingToolbar(
            binding = host.navigator.componentCollapsingToolbar,
            configuration = ToolbarConfiguration(
                title = stringProvider.getStringFormatted(ResourceIds.moreMenuTitle),
                withParallaxView = true,
            ),
        )

        host.navigator.appBarLayout.addComposeViewAt(
            brineNorUiComponent.composeView,
            1,
        )

    }

    private fun bindContent() {
        host.navigator.composeView.setContent {
            host.navigator.appBarLayout.enableScrolling()
            val uiModel by host.uiState.uiModel.collectAsStateWithLifecycle()
            // Because this effect is keyed on Unit, it runs when the content first enters
            // composition and not on each recomposition, so one refresh signal is emitted per
            // entry.
            LaunchedEffect(Unit) {
                host.viewLifecycle.coroutineScope.launch { host.uiState.refreshSignal.emit(Unit) }
            }
            AppTheme.groupAppTheme {
                moreMenuView(
                    uiModel,
                    onItemClicked = uiController::onItemClick,
                    saveScrollState = host.uiState::updateScrollPosition,
                )
            }
        }
    }
}
