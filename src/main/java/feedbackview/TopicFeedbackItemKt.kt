package feedbackview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import customerservice.feedback.Action
import customerservice.feedback.FeedbackAction
import customerservice.view.HelpCenterTheme
import app.res.ResourceIds
import ui.compose.spacer.marginDefault
import ui.compose.spacer.marginLarge
import spacing.spacerDefault

/**
 * Returning before the theme is read keeps a hidden item from emitting any layout.
 */
@Composable
fun TopicFeedbackItem(isVisible: Boolean, itemId: Int?, onPushEvent: (Action) -> Unit) {
	if (!isVisible) return

	// Nothing is shown when the theme provides no feedback styling
	val feedbackTheme = HelpCenterTheme.current.feedbackTheme ?: return
	Column(
		modifier = Modifier
			.background(feedbackTheme.inlineFeedbackBackgroundColor)
			.padding(horizontal = marginLarge, vertical = marginDefault)
	) {
		Text(
			text = stringResource(id = ResourceIds.feedbackItemText),
			modifier = Modifier.fillMaxWidth(),
			style = feedbackTheme.inlineTextStyle
		)
		spacerDefault()
		// itemId may be null and is passed on as is; each value the bar reports reaches the
		// caller wrapped in FeedbackAction.TopicSelected.
		FeedbackSelectionBar(selectedItem = itemId, onValueChange = { value -> onPushEvent(FeedbackAction.TopicSelected(value)) })
	}
}
