/*
 * Renders a form for requesting a new topic: a title, a subtitle, a text field, a note and a send
 * button. The field's value lives in remembered local state, and each edit is first reported to
 * the caller as TopicAction.UpdateTopic, then stored locally. Pressing send reports
 * TopicAction.SendTopic, then empties the field and clears keyboard focus. When showSupport is
 * false, the field is disabled and has no helper text.
 */
package feedbackview

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.res.ResourceIds
import testtag.applyTestTag
import textfield.AppTextField
import customerservice.feedback.Action
import customerservice.feedback.TopicAction
import tags.StaticShortcutFactory
import ui.compose.button.PrimaryButton
import ui.compose.spacer.marginDefault
import ui.compose.spacer.marginLarge
import ui.compose.spacer.marginSmall
import copytext.Body
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import ui.compose.text.MediumCopyTextType

@Composable
fun TopicRequestItem(showSupport: Boolean, onPushEvent: (Action) -> Unit) {
	// The field starts empty and is reset only by the send button; the caller's topic is never
	// read back into it.
	var text by remember { mutableStateOf(TextFieldValue("")) }
	val focusManager = LocalFocusManager.current
	Column(
		modifier = Modifier.padding(horizontal = marginLarge, vertical = marginSmall)
			.applyTestTag(StaticShortcutFactory.topicRequestTag)
			// Tapping anywhere in the item clears the text field focus
			.pointerInput(Unit) {
				detectTapGestures(onTap = {
					focusManager.clearFocus()
				})
			}
	) {
		CopyText(stringId = ResourceIds.topicRequestTitle, type = CopyTextType.Title.Main)
		CopyText(stringId = ResourceIds.topicRequestSubtitle, type = MediumCopyTextType, modifier = Modifier.padding(top = marginSmall))

		val textFieldLabel = stringResource(id = ResourceIds.topicInputLabel)
		val textFieldValue = text
		val textFieldHelperText = if (showSupport) stringResource(id = ResourceIds.topicInputHelperText) else null

		// The text and selection are kept locally, but only the plain text string is passed to the
		// caller.
		AppTextField(
			label = textFieldLabel,
			value = textFieldValue,
			modifier = Modifier.padding(vertical = marginLarge),
			helpText = textFieldHelperText,
			enabled = showSupport,
			onValueChange = { value ->
				onPushEvent(TopicAction.UpdateTopic(value.text))
				text = value
			}
		)

		CopyText(
			text = stringResource(id = ResourceIds.topicRequestNote),
			type = Body,
			modifier = Modifier.padding(bottom = marginDefault)
		)

		// SendTopic carries no text, so the caller must use the topic gathered from UpdateTopic
		// events. Clearing the field here sets the state directly and sends no UpdateTopic with
		// empty text.
		PrimaryButton(
			text = stringResource(id = ResourceIds.topicSendButton),
			onClick = {
				onPushEvent(TopicAction.SendTopic)
				text = TextFieldValue("")
				focusManager.clearFocus()
			}
		)
	}
}
