/*
 * Presents the feedback success screen for a SuccessView host. attach stores the host and fills
 * its compose banner with SuccessComposable, routing clicks to SuccessController; onAttached hands
 * this presenter to the controller, which then calls back into isAfterFlight and the host. The
 * host's entry-point argument decides whether the help button shows, which destination the back
 * stack returns to, and whether the after-flight texts are applied.
 */
package app.feedback

import app.common.ResourceProvider
import app.navigation5.NavigationController
import app.navigation.graph.DestinationIds
import app.res.ResourceIds
import app.theme2.AppTheme
import app.ui.lifecycle.UiComponent
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter

class SuccessPresenter(
    val uiController: SuccessController, private val navigator: NavigationController,
    private val stringProvider: ResourceProvider
) : UiComponent<SuccessView>() {
    override fun onAttached() {
        uiController.setUiComponent(this)
    }

    fun attach(host: SuccessView) {
        this.attachHost(host)
        // bindContent reads host and its args, so it has to run after attachHost.
        bindContent()
    }

    private fun bindContent() {
        host.binding.composeBanner.setContent {
            AppTheme {
                SuccessComposable(
                    onCloseButtonClick = { uiController.onCloseClicked() },
                    onHelpButtonClick = { uiController.onHelpClicked() },
                    showHelpButton = isHelpAndFeedbackEntry()
                )
            }
        }
    }

    private fun isHelpAndFeedbackEntry() = host.args.feedbackEntryParameter == FeedbackEntryParameter.HELP_AND_FEEDBACK

    fun isAfterFlight() = host.args.feedbackEntryParameter == FeedbackEntryParameter.AFTER_FLIGHT

    fun navigateByEntryPoint() {
        // Each entry point returns to its own destination; the two help-center entries pass false
        // and the other two pass true as popBackStackTo's flag.
        when (host.args.feedbackEntryParameter) {
            FeedbackEntryParameter.HELP_CENTER ->
                navigator.popBackStackTo(
                    DestinationIds.helpCenter,
                    false
                )
            FeedbackEntryParameter.HELP_CENTER_PNR_SELECTION ->
                navigator.popBackStackTo(
                    DestinationIds.helpCenterPnrSelection,
                    false
                )
            FeedbackEntryParameter.HELP_AND_FEEDBACK ->
                navigator.popBackStackTo(
                    DestinationIds.helpAndFeedback,
                    true
                )
            FeedbackEntryParameter.AFTER_FLIGHT ->
                navigator.popBackStackTo(
                    DestinationIds.afterFlight,
                    true
                )
        }
    }

    fun onContinueClicked() {
        uiController.onContinueClicked()
    }

    fun applyAfterFlightTexts() {
        // For any other entry the title and subtitle already in the layout stay unchanged.
        if (isAfterFlight()) {
            with(host.binding) {
                subtitleView.text = stringProvider.getStringFormatted(ResourceIds.feedback_success_after_flight_subtitle)
                titleView.text = stringProvider.getStringFormatted(ResourceIds.feedback_success_after_flight_title)
            }
        }
    }
}
