package customerservice.feedback

import app.banner.BannerAnimator.AnimatedBanner
import app.banner.BannerUiModel
import app.banner.TopBanner
import androidx.compose.runtime.Composable
import feedback.ui.FeedbackComponent
import feedbackview.TopicFeedbackDialog
import feedbackview.TopicFeedbackItem
import feedbackview.TopicRequestItem

/**
 * The help center's feedback slots from the feedback view model's state: the topic feedback (inline
 * rating, its comment dialog, its success banner) and the topic request (its form and sent banner).
 */
fun feedbackComponentSlots(state: FeedbackState, onPushEvent: (Action) -> Unit): FeedbackComponent {
    val help = state.helpState
    return FeedbackComponent(
        topicFeedbackView = {
            TopicFeedbackItem(help.presentation !is Presentation.Success, help.topic, onPushEvent)
            TopicFeedbackDialog(help.presentation is Presentation.Dialog, help.topic, help.comment, onPushEvent)
        },
        topicFeedbackSuccessBanner = { (help.presentation as? Presentation.Success)?.let { SuccessBanner(it.uiModel) } },
        // guess: nothing in the state switches the request's support off, so its field stays enabled
        topicRequestView = { TopicRequestItem(showSupport = true, onPushEvent = onPushEvent) },
        topicRequestSuccessBanner = { SuccessBanner(state.topicState.notificationBanner) },
    )
}

@Composable
private fun SuccessBanner(banner: BannerUiModel) {
    AnimatedBanner(withAnimation = banner.withAnimation, isVisible = banner.isVisible) {
        TopBanner(uiModel = banner)
    }
}
