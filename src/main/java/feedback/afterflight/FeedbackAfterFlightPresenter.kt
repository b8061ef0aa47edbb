/*
 * Turns form actions into view-model calls, analytics events and host navigation. The view model
 * is reached through uiComponent.host, so a component must be attached. Sending builds the
 * feedback from the UI and validates it. It then either hands control back to the component for
 * confirmation or saves the feedback and moves on. On the last flight it only tracks; otherwise it
 * opens the next flight's form.
 */
package feedback.afterflight

import app.analytics.AnalyticsTracker
import logging.Logger2
import app.servicelink.ServiceLinkParser
import com.ixlelia.lhgroupapp.servicelink.ServiceLink
import uicomponent.UiComponentHolder

class FeedbackAfterFlightPresenter(
        feedbackAfterFlightContentValidator: FeedbackContentValidator,
        private val trackingManager: AnalyticsTracker,
        private val serviceLinkParser: ServiceLinkParser
) : UiComponentHolder<FeedbackAfterFlightFormUiComponent>() {

    private val contentValidator = feedbackAfterFlightContentValidator

    private fun completeCurrentFlight() {
        // Tracks the progress text, for example "2/3", before the feedback is closed.
        trackingManager.trackFeedbackLabel(viewModel.getFlightProgressText())
        uiComponent.host.closeFeedback()
    }

    private fun navigateToServiceLink() {
        uiComponent.host.navigateHome()
    }

    /**
     * Resolved on every access, not cached.
     */
    val viewModel get() = uiComponent.host.viewModel

    fun onContinueClicked() {
        completeCurrentFlight()
    }

    fun onDoneClicked() {
        completeCurrentFlight()
    }

    fun onCommentChanged(comment: String) {
        viewModel.updateComment(comment)
    }

    fun onCloseRequested() {
        trackingManager.trackLocationShared()
    }

    fun onSendFeedbackClicked() {
        Logger2.debug("FeedbackAF onSendFeedbackClicked")
        // Runs before the check below, which reads viewModel.feedback.
        uiComponent.buildFeedback()
        // Nothing answered for an available feedback: ask the user before going on
        if (viewModel.getCurrentFeedbackItem().feedbackAvailable && !contentValidator.hasAnsweredItems(viewModel.feedback)) {
            uiComponent.onSubmit()
        } else {
            proceedSendFeedbackAfterFlight()
        }
    }

    fun navigateToThanks() {
        uiComponent.host.navigateBack()
    }

    fun onServiceLinkClicked(url: String) {
        val serviceLink = serviceLinkParser.parse(url)
        // Service links other than the privacy policy are ignored.
        if (serviceLink == ServiceLink.PrivacyPolicy) {
            navigateToServiceLink()
        }
    }

    fun proceedSendFeedbackAfterFlight() {
        Logger2.debug("FeedbackAF proceedSendFeedbackAfterFlight")
        // Saving runs asynchronously, so the tracking and navigation below do not wait for it.
        viewModel.saveAndSendFeedbacks(
            isLastFlight = viewModel.isLastFlight()
        )
        if (viewModel.isLastFlight()) {
            trackingManager.trackFeedbackTextEntered(viewModel.getFlightProgressText())
        } else {
            Logger2.debug("FeedbackAF next flight")
            trackingManager.trackLoadingLabel(viewModel.getFlightProgressText())
            // Passes currentIndex + 1, so after the first flight it passes 1.
            uiComponent.host.openNextFlightFeedback(viewModel.currentBoundId, viewModel.getFlightCounter())
        }
    }
}
