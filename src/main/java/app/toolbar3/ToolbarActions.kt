package app.toolbar3

import app.config5.FeatureConfig
import app.navigation2.AppNavigator
import app.navigation6.NavDestination
import app.navigation6.SupportRoute
import app.lorvato.indicator.IndicatorListener

/**
 * Creates the actions triggered from the toolbar
 */
class ToolbarActions(
    private val navigator: AppNavigator,
    private val toolbarTrackingManager: IndicatorListener,
    private val featureConfig: FeatureConfig
) {

    companion object

    /**
     * Opens the help center for the given bound or, depending on the feature config, help and feedback
     */
    fun createBookingAction(boundId: String? = null): () -> Unit = {
        toolbarTrackingManager.onDismissed()
        if (featureConfig.featureV) {
            // featureV is read each time the action runs, not when it is created. When true, the
            // help center opens for boundId, which may be null.
            navigator.navigateTo(
                SupportRoute.HelpCenterRoute(
                    boundId = boundId
                )
            )
        } else navigator.navigateTo(NavDestination.HelpAndFeedback())
    }

    /**
     * Navigates back with no tracking call.
     */
    fun createBackAction() =
        {
            this.navigator.navigateBack()
        }

    /**
     * Unlike createBackAction, this reports onConfirmed to the listener before navigating back.
     */
    fun createHomeAction(): () -> Unit =
        {
            toolbarTrackingManager.onConfirmed()
            this.navigator.navigateBack()
        }

    /**
     * Reports the message center indicator state and opens the notifications
     */
    fun createMessageCenterAction(hasMessageCenterIndicator: Boolean): () -> Unit = {
        toolbarTrackingManager.setIndicatorVisible(hasMessageCenterIndicator)
        navigator.navigateToNotifications()
    }


}
