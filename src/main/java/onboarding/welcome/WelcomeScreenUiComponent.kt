/*
 * Drives the welcome screen's views for its presenter. onAttach stores the host and fills its
 * compose view with the onboarding header, whose action goes to the presenter; setLegacyUser
 * switches the toolbar title, header and body texts between legacy and new-user strings. Calls
 * that touch host need onAttach to have run first.
 */
package onboarding.welcome

import app.res.ResourceIds
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration
import app.theme2.AppTheme
import app.ui.compose.OnboardingNavigation
import app.ui.lifecycle.UiComponent

class WelcomeScreenUiComponent(
    protected val uiController: WelcomePresenter,
    private val toolbarConfiguration: CollapsingToolbarBinder,
    private val stringProvider: WelcomeStringProvider,
) : UiComponent<WelcomeScreenView>() {

    override fun onAttached() {
        // Hands the presenter its reference to this component, which its handlers reach through
        // uiComponent.
        uiController.setUiComponent(this)
    }

    fun onAttach(host: WelcomeScreenView) {
        attachHost(host)
        // Content binding reads host, so it must come after attachHost.
        bindContent()
    }

    private fun bindContent() {
        host.binding.composeView.setContent {
            AppTheme {
                OnboardingNavigation(
                    headerTitle = ResourceIds.welcomeNavigationTitle,
                    headerCta = ResourceIds.welcomeNavigationCta,
                    headerAction = { uiController.onContinueClicked() },
                    footerActionCta = {},
                    backButtonEnabled = false
                )
            }
        }
    }

    /**
     * An empty title, the default, is what resetTitle uses to clear the toolbar.
     */
    fun setToolbarTitle(title: String = "") {
        with(host.binding) {
            toolbarConfiguration.bindCollapsingToolbar(
                includedBinding,
                ToolbarConfiguration(
                    title = title
                )
            )
        }
    }

    fun resetTitle() {
        setToolbarTitle()
    }

    private fun updateTexts(legacyUser: Boolean) = host.binding.run{
        title.text = stringProvider.getHeaderText(legacyUser)
        subtitle.text = stringProvider.getBodyText(legacyUser)
    }

    /**
     * Called from the presenter's observer for each non-null emission of the legacy flag.
     */
    fun setLegacyUser(legacyUser: Boolean){
        setToolbarTitle(stringProvider.getToolbarTitle(legacyUser))
        updateTexts(legacyUser)
    }

    fun onSkipClicked(){
        uiController.onSkipClicked()
    }

    fun observeLegacyFlag(){
        uiController.observeLegacyFlag()
    }
}
