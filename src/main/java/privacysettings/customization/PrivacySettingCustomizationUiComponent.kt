/*
 * Binds the privacy settings customization screen. setUp configures the collapsing toolbar with an
 * exit button and a localized title. It then sets Compose content that renders the model's privacy
 * settings as observed UI state, and the presenter handles the screen's actions. onAttached
 * registers this component with the presenter, which lets the presenter reach the host view and
 * model.
 */
package privacysettings.customization

import androidx.compose.runtime.getValue
import androidx.lifecycle.Observer
import app.common.ResourceProvider
import app.res.ResourceIds
import app.theme2.AppTheme
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.compose.observeAsUiState
import app.ui.lifecycle.UiComponent
import app.privacysettings.ui.PrivacySettingsCustomizationScreen
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason

class PrivacySettingCustomizationUiComponent(
    val uiController: PrivacySettingCustomizationPresenter,
    private val toolbarConfigurator: CollapsingToolbarBinder,
    private val stringProvider: ResourceProvider
) : UiComponent<PrivacySettingCustomizationView>() {

    fun setUp() {
        configureToolbar()
        initBinding()
    }

    private fun configureToolbar() {
        toolbarConfigurator.bindCollapsingToolbar(
            binding = host.uiModel.componentCollapsingToolbar,
            configuration = ToolbarConfiguration(
                hasExitButton = true,
                title = stringProvider.getStringFormatted(ResourceIds.privacy_settings_customization_title)
            )
        )
    }

    private fun initBinding() {
        host.uiModel.composeView.setContent {
            // Delegated with by, so each read gives the latest observed settings.
            val state by host.state.getPrivacySettings().observeAsUiState()
            AppTheme {
                PrivacySettingsCustomizationScreen(
                    actions = uiController,
                    uiModel = state
                )
            }
        }
    }

    override fun onAttached() {
        uiController.setUiComponent(this)
    }

    fun observeShowReason(showReason: PrivacySettingsShowReason) {
        // Each event from the model, whatever its value, calls show with the reason captured here.
        // The observer is tied to the host view's lifecycle.
        host.state.getEvents().observe(host.requireViewLifecycle(), Observer {
            uiController.show(showReason)
        })
    }
}
