/*
 * Presenter for the go-to-profile screen. Binding a view stores it as host, renders a Compose
 * login entry page into its toolbar binding and configures a collapsing toolbar. Clicks on that
 * page and on the toolbar back button are forwarded to the controller, which tracks them and calls
 * back into the view.
 */
package onboarding.goToProfile

import androidx.compose.runtime.remember
import app.common.ResourceProvider
import app.config5.FeatureConfig
import app.ui.lifecycle.UiComponent
import login.LoginEntryPage
import app.res.ResourceIds
import app.theme2.AppTheme
import app.toolbar2.CollapsingToolbarBinder
import app.toolbar2.ToolbarConfiguration

class GoToProfilePresenter(
    private val uiController: GoToProfileController,
    private val toolbarConfigurator: CollapsingToolbarBinder,
    private val stringProvider: ResourceProvider,
    private val featureConfig: FeatureConfig
) : UiComponent<GoToProfileView>() {

    protected open val controller: GoToProfileController
        get() = uiController

    override fun onAttached() {
        controller.setUiComponent(this)
    }

    private fun setupContent() {
        host.toolbarBinding.composeView.setContent {
            AppTheme {
                // remember, keyed on the presenter, keeps the same lambda instances across
                // recompositions until the presenter changes.
                val confirmClickAction = remember(this@GoToProfilePresenter) { { controller.onConfirmClicked() } }
                val dismissClickAction = remember(this@GoToProfilePresenter) { { controller.onDismissClicked() } }

                LoginEntryPage(
                    onLoginClick = confirmClickAction,
                    onRegisterClick = dismissClickAction
                )
            }
        }
    }

    fun onLeave() {
        controller.trackImpression()
    }

    override fun bind(host: GoToProfileView) {
        // attachHost must run first because setupContent and configureToolbar both read host.
        attachHost(host)
        setupContent()
        configureToolbar(stringProvider.getStringFormatted(ResourceIds.goToProfileTitle))
    }

    private fun onBackPressed() {
        controller.closeScreen()
    }

    fun configureToolbar(title: String) {
        // Back button visibility comes from the view, and pressing the button goes through
        // onBackPressed to controller.closeScreen.
        val toolbarParams = with(host) {
            ToolbarConfiguration(
                hasBackButton = hasBackButton(),
                title = title,
                backButtonAction = ::onBackPressed,
            )
        }

        toolbarConfigurator.bindCollapsingToolbar(
            binding = host.toolbarBinding.includedBinding,
            configuration = toolbarParams,
        )
    }

    fun onViewShown() {
        controller.suspendInAppMessages()
    }

}
