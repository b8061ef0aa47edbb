package privacysettings

import androidx.compose.runtime.getValue
import app.common.ResourceProvider
import app.res.ResourceIds
import app.theme2.AppTheme
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.compose.observeAsUiState
import app.ui.lifecycle.UiComponent

/**
 * Draws the collapsing toolbar and the Compose content from the view's binding, and hands back and
 * done actions to the interactor.
 */
class PrivacySettingsChangePresenter(
    private val uiController: PrivacySettingsChangeInteractor,
    private val toolbarConfigurator: CollapsingToolbarBinder,
    private val stringProvider: ResourceProvider,
) : UiComponent<PrivacySettingsChangeView>() {

    private fun configureToolbar() {
        val toolbar = view.binding.componentCollapsingToolbar
        val title = stringProvider.getStringFormatted(ResourceIds.privacy_settings_change_title)
        // The toolbar back button goes through onBackPressed, so it saves the current consent and
        // detaches the view.
        toolbarConfigurator.bindCollapsingToolbar(
            toolbarBinding = toolbar,
            config = ToolbarConfiguration(title = title, showBackButton = true, onBackClick = ::onBackPressed),
        )
    }

    private fun bindContent() {
        view.binding.composeContent.setContent {
            // The content recomposes whenever the privacy settings state in the view's
            // toolbarState changes.
            val state by observeAsUiState(view.toolbarState.privacySettings)
            AppTheme {
                AcceptCancelToolbarSourceProvider(onAccept = view::navigateBack) {
                    PrivacySettingsChangeContent(
                        presenter = this@PrivacySettingsChangePresenter,
                        data = PrivacySettingsChangeData(state),
                    )
                }
            }
        }
    }

    fun initialize() {
        // Both steps read view.binding: the toolbar first, then the content.
        configureToolbar()
        bindContent()
    }

    override fun onAttached() {
        // The interactor reads its view through this presenter, so this must run before any
        // interactor callback.
        uiController.setUiComponent(this)
    }

    fun onBackPressed() {
        uiController.onSaveSettings()
    }

    fun onDone() {
        // Clears the tracked consent rather than saving it.
        uiController.onTrackBack()
    }
}
