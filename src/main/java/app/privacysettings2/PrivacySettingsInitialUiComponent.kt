/*
 * Binds the initial privacy settings screen to its host view. bind sets up the collapsing toolbar
 * and a Compose screen driven by the presenter, while attach and detach are forwarded to the
 * presenter. showPrivacySettings passes the reason to the host's view model and, on each event,
 * asks the presenter to show the matching content.
 */
package app.privacysettings2

import app.common.ResourceProvider
import app.privacysettings.ui.PrivacySettingsInitialScreen
import app.res.ResourceIds
import app.theme2.AppTheme
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.ui.lifecycle.UiComponent
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason

class PrivacySettingsInitialUiComponent(
    private val uiController: PrivacySettingsInitialPresenter,
    private val toolbarConfigurator: CollapsingToolbarBinder,
    private val stringProvider: ResourceProvider,
) : UiComponent<PrivacySettingsInitialView>() {

    protected val presenter
        get() = uiController

    /**
     * Needs the host binding to be available, since both steps read host.binding.
     */
    fun bind() {
        configureToolbar()
        initBinding()
    }

    override fun onDetach() {
        // Detaching calls the presenter's onStart, which reports the search screen as closed to
        // in-app messages.
        presenter.onStart()
    }

    override fun onAttached() {
        // Hands this component to the presenter, which then reaches the host through it.
        presenter.attachView(this)
    }

    private fun configureToolbar() {
        with(host.binding.componentCollapsingToolbar) {
            toolbarConfigurator.bindCollapsingToolbar(
                this,
                ToolbarConfiguration(
                    title = stringProvider.getStringFormatted(ResourceIds.privacySettingsTitle),
                    withParallaxView = true,
                ),
            )
        }
    }

    private fun initBinding() {
        // The Compose screen receives the presenter, so its user actions reach the presenter's
        // callbacks.
        host.binding.composeView.setContent {
            AppTheme {
                PrivacySettingsInitialScreen(presenter)
            }
        }
    }

    fun onDismiss() {
        presenter.trackDismiss()
    }

    fun showPrivacySettings(showReason: PrivacySettingsShowReason) {
        host.settingsState.onShowReason(showReason)

        // The observer is tied to the host's view lifecycle; every event reruns showReason with
        // the reason captured in this call.
        host.settingsState.getEvents().observe(host.requireViewLifecycle()) {
            presenter.showReason(showReason)
        }
    }
}
