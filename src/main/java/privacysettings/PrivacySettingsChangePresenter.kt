/*
 * Binds the privacy settings screen: a collapsing toolbar with a title and back button, plus a
 * Compose view that shows the settings. onAttached registers this presenter with the interactor,
 * and the Compose screen receives the same interactor as its action handler. initialize reads the
 * host's binding, so it must run once the host is available. The toolbar's back action submits the
 * current consent and closes the screen, while onDone clears consent instead.
 */
package privacysettings

import androidx.compose.runtime.getValue
import app.common.ResourceProvider
import app.res.ResourceIds
import app.theme2.AppTheme
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.compose.observeAsUiState
import app.ui.lifecycle.UiComponent
import app.privacysettings.ui.PrivacySettingsChangeScreen

class PrivacySettingsChangePresenter(
    private val uiController: PrivacySettingsChangeInteractor,
    private val toolbarConfigurator: CollapsingToolbarBinder,
    private val stringProvider: ResourceProvider,
) : UiComponent<PrivacySettingsChangeView>() {

    private fun configureToolbar() {
        val toolbar = host.binding.componentCollapsingToolbar
        val title = stringProvider.getStringFormatted(ResourceIds.privacy_settings_change_title)
        toolbarConfigurator.bindCollapsingToolbar(
            binding = toolbar,
            configuration = ToolbarConfiguration(title = title, hasBackButton = true, backButtonAction = ::onBackPressed),
        )
    }

    private fun bindContent() {
        host.binding.composeView.setContent {
            // The screen recomposes whenever the observed privacy settings emit a new state.
            val state by host.toolbarState.getPrivacySettings().observeAsUiState()
            AppTheme {
                PrivacySettingsChangeScreen(
                    actions = uiController,
                    uiModel = state,
                )
            }
        }
    }

    fun initialize() {
        configureToolbar()
        bindContent()
    }

    override fun onAttached() {
        uiController.setUiComponent(this)
    }

    fun onBackPressed() {
        uiController.onSaveSettings()
    }

    fun onDone() {
        uiController.onTrackBack()
    }
}
