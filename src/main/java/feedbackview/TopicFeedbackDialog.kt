/*
 * Shows a feedback dialog with a free-text area and turns its buttons and edits into Action events
 * for the caller. The primary button sends FeedbackAction.Confirm(true); the secondary button and
 * dismissal both send Confirm(false); each edit sends CommentChanged with the new text. The typed
 * text lives in local state seeded from topicFeedbackText, while visibility follows the visible
 * flag.
 */
package feedbackview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.dialog.DefaultDialog
import app.res.ResourceIds
import app.theme.spacerDefault
import app.theme.spacerLarge
import app.theme.spacerSmall
import ui.compose.text.CopyText
import com.ixlelia.lhgroupapp.ui.compose.text.CopyTextStyle.Small as CopyTextSmall
import app.ui.textarea.TextArea
import customerservice.feedback.Action
import customerservice.feedback.FeedbackAction
import java.util.Locale

@Composable
fun TopicFeedbackDialog(
    visible: Boolean,
    nextScamFeedback: Int?,
    topicFeedbackText: String?,
    onPushEvent: (Action) -> Unit,
) {
    // Both handlers are remembered per onPushEvent so recompositions reuse them, and dismissal
    // shares the secondary button's handler.
    val onDismiss = remember(onPushEvent) { { onPushEvent(FeedbackAction.Confirm(false)) } }
    val onConfirm = remember(onPushEvent) { { onPushEvent(FeedbackAction.Confirm(true)) } }

    // Seeded only on first composition because remember has no key, so later non-null changes to
    // topicFeedbackText do not replace what is typed.
    var text by remember {
        mutableStateOf(
            TextFieldValue(
                text = topicFeedbackText.orEmpty(),
            ),
        )
    }
    // Reset the local input when no feedback text is given
    if (topicFeedbackText == null && text.text.isNotBlank()) {
        // Checking isNotBlank first avoids reassigning on every recomposition once the field is
        // empty; a whitespace-only value is therefore left as it is.
        text = TextFieldValue("")
    }

    // The placeholder gets its first letter title-cased and is wrapped in parentheses, so
    // "optional" would show as "(Optional)"; maxLength is passed to TextArea as 500.
    DefaultDialog(
        title = stringResource(ResourceIds.topic_feedback_title),
        subtitle = stringResource(ResourceIds.topic_feedback_subtitle),
        primaryText = stringResource(ResourceIds.topic_feedback_primary_text),
        secondaryText = stringResource(ResourceIds.topic_feedback_secondary_text),
        closeContentDescription = stringResource(ResourceIds.topic_feedback_close_description),
        primaryContentDescription = stringResource(ResourceIds.topic_feedback_primary_description),
        onPrimaryClick = onConfirm,
        onSecondaryClick = onDismiss,
        onDismissRequest = onDismiss,
        visible = visible,
        content = {
            spacerSmall()

            val placeholderText = stringResource(id = ResourceIds.input_placeholder)
            val placeholder = placeholderText.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

            TextArea(
                label = stringResource(id = ResourceIds.topic_feedback_input_label),
                value = text,
                onValueChange = {
                    text = it
                    onPushEvent(FeedbackAction.CommentChanged(it.text))
                },
                placeholder = "($placeholder)",
                maxLength = 500,
            )

            spacerLarge()

            CopyText(text = stringResource(id = ResourceIds.topic_feedback_hint), style = CopyTextSmall)

            spacerDefault()
        },
    )
}
